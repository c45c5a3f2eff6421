/*
 * Its ids and interval only reach the log; the AdStir view uses them to fetch and rotate ads.
 */
package com.ad_stir.webview;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the AdStir banner view: no ad network; a solid orange placeholder of the banner's
 * size.
 */
public class AdstirMraidView extends View {
	public enum AdSize {
		Size320x50(320, 50);

		final int width;
		final int height;

		AdSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	private final AdSize size;

	public AdstirMraidView(Activity activity, String mediaId, int frameId, AdSize size, long interval) {
		super(activity);
		this.size = size;
		setBackgroundColor(0xFFFF8C00);
		Log.d("AdStir", "AdstirMraidView " + mediaId + " " + frameId + " " + size + " " + interval);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthSpec),
				resolveSize((int) (size.height * density), heightSpec));
	}
}

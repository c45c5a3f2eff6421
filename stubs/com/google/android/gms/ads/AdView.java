package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for AdMob's banner view: no ad network; it draws nothing until a request is loaded,
 * then a solid blue placeholder of the banner's size. It logs its load and lifecycle calls.
 */
public class AdView extends View {
	/**
	 * Defaults to BANNER, whereas AdMob's loadAd throws while no size is set.
	 */
	private AdSize size = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		Log.d("AdMob", "setAdUnitId " + adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		size = adSize;
	}

	public void loadAd(AdRequest request) {
		Log.d("AdMob", "loadAd");
		setBackgroundColor(0xFF1E88E5);
	}

	public void resume() {
		Log.d("AdMob", "resume");
	}

	public void pause() {
		Log.d("AdMob", "pause");
	}

	public void destroy() {
		Log.d("AdMob", "destroy");
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthSpec),
				resolveSize((int) (size.height * density), heightSpec));
	}
}

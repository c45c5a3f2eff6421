package com.kyview.screen.interstitial;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.kyview.AdViewTargeting;
import com.kyview.interfaces.AdInstlInterface;

/**
 * Stand-in for the AdView (kyview) SDK's interstitial: no ad network. requestAndshow puts a solid
 * brown placeholder of the set size in the middle of the activity and reports it received and
 * displayed.
 */
public class AdInstlManager {
	private final Activity activity;
	private AdInstlInterface listener;

	public AdInstlManager(Activity activity, String key) {
		this.activity = activity;
		Log.d("AdView", "AdInstlManager " + key);
	}

	public void setAdViewInterface(AdInstlInterface listener) {
		this.listener = listener;
	}

	public void requestAndshow() {
		Log.d("AdView", "requestAndshow");
		View ad = new View(activity);
		ad.setBackgroundColor(0xFF6D4C41);
		activity.addContentView(ad, new FrameLayout.LayoutParams(AdViewTargeting.adWidth,
				AdViewTargeting.adHeight, Gravity.CENTER));
		if (listener != null) {
			listener.onReceivedAd(0, ad);
			listener.onDisplayAd();
		}
	}
}

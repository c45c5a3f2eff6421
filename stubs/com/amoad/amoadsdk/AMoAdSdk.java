package com.amoad.amoadsdk;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

/** Stand-in for the AMoAd SDK: a trigger is drawn as a solid purple placeholder in its web view. */
public final class AMoAdSdk {
	public static void showTrigger(Activity activity, String triggerId, WebView webView) {
		Log.d("AMoAd", "showTrigger " + triggerId);
		webView.setBackgroundColor(0xFF8E44AD);
	}
}

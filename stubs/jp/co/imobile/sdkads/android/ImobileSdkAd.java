package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the i-mobile SDK: no ad network. It logs each call; an inline spot shows as a
 * solid red placeholder in its view, and a forced ad closes at once, calling its listener.
 */
public final class ImobileSdkAd {
	private static final String TAG = "imobile";

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotFullScreen " + publisherId + " " + mediaId + " " + spotId);
	}

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotInline " + publisherId + " " + mediaId + " " + spotId);
	}

	public static void start(String spotId) {
		Log.d(TAG, "start " + spotId);
	}

	public static void stop(String spotId) {
		Log.d(TAG, "stop " + spotId);
	}

	public static void showAd(Activity activity, String spotId) {
		Log.d(TAG, "showAd " + spotId);
	}

	public static void showAd(Activity activity, String spotId, ViewGroup parent) {
		Log.d(TAG, "showAd " + spotId + " inline");
		View ad = new View(activity);
		ad.setBackgroundColor(0xFFE53935);
		parent.addView(ad, new ViewGroup.LayoutParams(-1, -1));
	}

	public static void showAdForce(Activity activity, String spotId, final ImobileSdkAdListener listener) {
		Log.d(TAG, "showAdForce " + spotId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdCloseCompleted();
			}
		});
	}

	public static void activityDestory() {
		Log.d(TAG, "activityDestory");
	}
}

package com.unicon_ltd.konect.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Konect (AppBank Fello) notifications SDK: no push service and no ad server.
 * It logs each call and calls the app's callback where the service would: from processIntent for
 * an intent that a push notification launched (extras konect_nid, konect_sci, konect_extra), and
 * from beginInterstitial as the ad is requested, shown and closed.
 */
public final class KonectNotificationsAPI {
	private static final String TAG = "Konect";
	private static IKonectNotificationsCallback callback;

	public static void initialize(Context context, IKonectNotificationsCallback cb) {
		Log.d(TAG, "initialize " + context.getPackageName());
		callback = cb;
	}

	public static void setupNotifications() {
		Log.d(TAG, "setupNotifications");
	}

	public static void processIntent(Intent intent) {
		Log.d(TAG, "processIntent " + intent);
		if (intent == null || callback == null || !intent.hasExtra("konect_nid"))
			return;
		JSONObject extra = new JSONObject();
		try {
			String json = intent.getStringExtra("konect_extra");
			if (json != null)
				extra = new JSONObject(json);
		} catch (JSONException e) {
			Log.d(TAG, "bad extra " + e.getMessage());
		}
		callback.onLaunchFromNotification(intent.getStringExtra("konect_nid"),
				intent.getStringExtra("konect_sci"), extra);
	}

	public static void beginInterstitial(String scene) {
		Log.d(TAG, "beginInterstitial " + scene);
		if (callback == null)
			return;
		callback.onCompleteAdRequest(scene, true);
		callback.onShowAd(scene);
		callback.onCloseAd(scene, "closed");
	}
}

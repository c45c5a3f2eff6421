package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for umeng analytics: sessions and events are logged, not sent. */
public final class MobclickAgent {
	public static void openActivityDurationTrack(boolean enabled) {
		Log.d("umeng", "openActivityDurationTrack " + enabled);
	}

	public static void setDebugMode(boolean debug) {
		Log.d("umeng", "setDebugMode " + debug);
	}

	/**
	 * The context is ignored here, while umeng uses it to time the session between onResume and
	 * onPause.
	 */
	public static void onResume(Context context) {
		Log.d("umeng", "onResume");
	}

	public static void onPause(Context context) {
		Log.d("umeng", "onPause");
	}

	public static void onEvent(Context context, String eventId) {
		Log.d("umeng", "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.d("umeng", "onEvent " + eventId + " " + new TreeMap<String, String>(map));
	}
}

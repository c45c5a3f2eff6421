package com.umeng.analytics;

import android.util.Log;

/** Stand-in for umeng analytics' settings: they are logged. */
public final class AnalyticsConfig {
	public static void setAppkey(String appKey) {
		Log.d("umeng", "setAppkey " + appKey);
	}

	public static void setChannel(String channel) {
		Log.d("umeng", "setChannel " + channel);
	}
}

package com.selritra.adsdk.simple.stats;

import android.util.Log;

import com.selritra.adsdk.simple.net.request.NetConfig;
import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Sends SDK events to umeng analytics with the application as context, so init must have run.
 */
public final class StatsAgent {
	public static void onEvent(StatsEvent event) {
		// RT.application must already be set when an event is sent.
		MobclickAgent.onEvent(RT.application, event.name());
	}

	public static void onEvent(StatsEvent event, Map<String, String> map) {
		MobclickAgent.onEvent(RT.application, event.name(), map);
	}

	/**
	 * Writes nothing unless NetConfig.debugEnabled is on.
	 */
	public static void log(String tag, String msg) {
		if (NetConfig.debugEnabled)
			Log.d(tag, msg);
	}
}

package com.selritra.adsdk.simple.stats;

import java.util.Map;

public final class StatsAgent {
	public static void onEvent(StatsEvent event) {
	}

	public static void onEvent(StatsEvent event, Map<String, String> map) {
	}

	public static void log(String tag, String msg) {
	}
}

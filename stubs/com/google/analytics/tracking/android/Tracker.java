package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Analytics' tracker: no hits leave the device. Values set stay on the
 * tracker; each send logs the hit with them.
 */
public class Tracker {
	private final Map<String, String> values = new HashMap<String, String>();

	public void set(String key, String value) {
		Log.d("GoogleAnalytics", "set " + key + "=" + value);
		values.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<String, String>(values);
		hit.putAll(params);
		Log.d("GoogleAnalytics", "send " + hit);
	}
}

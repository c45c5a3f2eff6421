package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Analytics' hit builder: the hit's parameters as a map. */
public class MapBuilder {
	private final Map<String, String> map = new HashMap<String, String>();

	private MapBuilder(String type) {
		map.put("&t", type);
	}

	public static MapBuilder createAppView() {
		return new MapBuilder("appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder("event");
		builder.map.put("&ec", category);
		builder.map.put("&ea", action);
		builder.map.put("&el", label);
		if (value != null)
			builder.map.put("&ev", value.toString());
		return builder;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(map);
	}
}

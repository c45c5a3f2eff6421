package com.selritra.adsdk.simple.runtime;

import com.selritra.adsdk.simple.api.ApiUrls;

/**
 * Settings taken from the "td" asset's params value.
 */
public final class AppConfig {
	public static String umengAppKey;
	public static String adViewKey;

	/**
	 * Reads comma-separated name:value pairs; a value may hold ":" (only the first one splits),
	 * never "=" or ",". Known names are server, umengAppKey and adViewKey; others are ignored.
	 */
	public static void applyParams(String params) {
		for (String pair : params.split(",")) {
			int i = pair.indexOf(':');
			// Skips pairs without ":" and pairs with an empty name such as ":x".
			if (i <= 0)
				continue;
			String name = pair.substring(0, i).trim();
			String value = pair.substring(i + 1).trim();
			if (name.equals("server"))
				ApiUrls.setServer(value);
			else if (name.equals("umengAppKey"))
				umengAppKey = value;
			else if (name.equals("adViewKey"))
				adViewKey = value;
		}
	}
}

package com.selritra.adsdk.simple.runtime;

public final class AppConfig {
	public static String umengAppKey;
	public static String adViewKey;

	public static void applyParams(String params) {
	}
}

package com.selritra.adsdk.simple.api;

public final class ApiUrls {
	public static String appCountUrl;
	public static String styleInfoUrl;
	public static String adStatusUrl;
	public static String userInfoUrl;
}

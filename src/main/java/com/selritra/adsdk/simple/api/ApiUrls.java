package com.selritra.adsdk.simple.api;

/**
 * The ad server's four request URLs, all on one server address; AppConfig sets the address from
 * the "td" asset's params, and until then the URLs stay null.
 */
public final class ApiUrls {
	public static String server;
	public static String appCountUrl;
	public static String styleInfoUrl;
	public static String adStatusUrl;
	public static String userInfoUrl;

	/**
	 * A trailing slash on the address is dropped, so "http://host:port/" and "http://host:port"
	 * give the same URLs.
	 */
	public static void setServer(String address) {
		server = address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
		appCountUrl = server + "/sdk/appcount";
		styleInfoUrl = server + "/sdk/style";
		adStatusUrl = server + "/sdk/adstatus";
		userInfoUrl = server + "/sdk/userinfo";
	}
}

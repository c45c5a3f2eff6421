package com.selritra.adsdk.simple.net.request;

public final class RequestManager {
	public static boolean useCache = true;
	private static RequestManager instance;

	public static synchronized RequestManager getInstance() {
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	public void request(String url, QueryParams params, JsonResponseHandler handler) {
	}
}

package com.selritra.adsdk.simple.net.request;

final class ResponseCache {
	private static ResponseCache instance;

	static synchronized ResponseCache getInstance() {
		if (instance == null)
			instance = new ResponseCache();
		return instance;
	}

	static void save(String key, byte[] data, long cacheTime) {
	}
}

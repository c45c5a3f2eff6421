package com.selritra.adsdk.simple.net.request;

/**
 * One request: where it goes, what it sends and who gets the answer. The key and cache time decide
 * whether ResponseDispatcher caches the answer; both stay unset (no caching) unless a caller sets
 * them.
 */
final class NetRequest
{
	final String url;
	final QueryParams params;
	String key;
	long cacheTime;
	ResponseHandler responseHandler;

	NetRequest(String url, QueryParams params, ResponseHandler responseHandler)
	{
		this.url = url;
		this.params = params;
		this.responseHandler = responseHandler;
	}

	/**
	 * The GET address: the url, "?" and the params' query string.
	 */
	final String fullUrl()
	{
		// With null params the address still ends in "?".
		return url + "?" + (params == null ? "" : params.toQueryString());
	}
}

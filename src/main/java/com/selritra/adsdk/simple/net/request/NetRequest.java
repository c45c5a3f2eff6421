package com.selritra.adsdk.simple.net.request;

final class NetRequest {
	String key;
	long cacheTime;
	ResponseHandler responseHandler;
}

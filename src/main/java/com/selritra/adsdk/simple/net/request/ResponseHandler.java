/*
 * Callback base that receives a request's raw result and its result code.
 */
package com.selritra.adsdk.simple.net.request;

public abstract class ResponseHandler
{
	public abstract boolean handleResponse(Object result, int resultCode);
}

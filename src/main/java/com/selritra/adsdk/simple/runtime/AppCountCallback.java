/*
 * On a successful app-count report, stores getAppCount as false so that later onCreate calls skip
 * the report, then moves on to the style request.
 */
package com.selritra.adsdk.simple.runtime;

import org.json.JSONObject;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;

final class AppCountCallback extends JsonResponseHandler
{
	public final boolean handleJson(JSONObject json, int code)
	{
		if (code == 0)
		{
			PrefsStore.getInstance().disableFlag("getAppCount");
			PrefsStore.getInstance().commit();
			RT.getStyleInfo();
		}
		return false;
	}
}

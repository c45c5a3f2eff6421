/*
 * Reads data.style from the style response, where 3 turns screen-ad style off and any other value
 * turns it on, then sends the ad-status request.
 */
package com.selritra.adsdk.simple.runtime;

import org.json.JSONObject;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;

final class StyleCallback extends JsonResponseHandler
{
	public final boolean handleJson(JSONObject json, int code)
	{
		try
		{
			// A null json throws here, so the exception is caught and the chain stops before ad
			// status.
			if (json.optJSONObject("data").optInt("style") == 3)
				RT.screenAdStyleEnabled = false;
			else
				RT.screenAdStyleEnabled = true;
			RT.getAdStatus();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
}

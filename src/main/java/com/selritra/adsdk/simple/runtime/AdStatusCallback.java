package com.selritra.adsdk.simple.runtime;

import org.json.JSONObject;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;

/**
 * Reads insert and banner switches from the "data" object; a null object is caught and leaves them
 * unchanged.
 */
final class AdStatusCallback extends JsonResponseHandler
{
	public final boolean handleJson(JSONObject arg_0, int arg_1)
	{
		try
		{
			JSONObject localJSONObject = arg_0.optJSONObject("data");

			int j = localJSONObject.optInt("insertstatus");
			int k = localJSONObject.optInt("bannerstatus");
			// Only a value of exactly 1 turns a switch on; missing values read as 0 and turn it
			// off.
			if (j == 1)
				RT.insertAdEnabled = true;
			else
				RT.insertAdEnabled = false;
			if (k == 1)
				RT.bannerAdEnabled = true;
			else
				RT.bannerAdEnabled = false;
			// Schedules the ad refresh 3 seconds later, except after onRestart; the restart mark
			// is cleared either way.
			if (!RT.restarted)
				RT.handler.sendEmptyMessageDelayed(1, 3000L);
			RT.restarted = false;
		} catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return false;
	}
}

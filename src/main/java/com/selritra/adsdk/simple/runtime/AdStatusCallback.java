/*
 * Applies the ad-status response. A data.insertstatus or data.bannerstatus of 1 enables
 * interstitial or banner ads, and any other value disables them.
 */
package com.selritra.adsdk.simple.runtime;

import org.json.JSONObject;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;

final class AdStatusCallback extends JsonResponseHandler
{
	public final boolean handleJson(JSONObject json, int code)
	{
		try
		{
			// On a failed request json is null. The exception that follows is caught, the flags
			// keep their old values and no refresh is scheduled.
			JSONObject data = json.optJSONObject("data");

			int insertStatus = data.optInt("insertstatus");
			int bannerStatus = data.optInt("bannerstatus");
			if (insertStatus == 1)
				RT.insertAdEnabled = true;
			else
				RT.insertAdEnabled = false;
			if (bannerStatus == 1)
				RT.bannerAdEnabled = true;
			else
				RT.bannerAdEnabled = false;
			// Message 1 reaches AdRefreshHandler three seconds later, except after onRestart.
			if (!RT.restarted)
				RT.handler.sendEmptyMessageDelayed(1, 3000L);
			RT.restarted = false;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
}

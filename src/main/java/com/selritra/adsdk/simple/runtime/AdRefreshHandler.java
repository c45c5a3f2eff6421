/*
 * Handles the delayed refresh message. It requests and shows an interstitial when style, server
 * status and the host's permission all allow it, then applies the same checks to the banner.
 */
package com.selritra.adsdk.simple.runtime;

import android.os.Handler;
import android.os.Message;

final class AdRefreshHandler extends Handler
{
	public final void handleMessage(Message msg)
	{
		if (RT.interstitialManager != null && RT.screenAdStyleEnabled
				&& RT.insertAdEnabled && RT.screenAdAllowed)
			RT.interstitialManager.requestAndshow();
		if (RT.screenAdStyleEnabled && RT.bannerAdEnabled
				&& RT.bannerAllowed)
			RT.ins().showBanner();
	}
}

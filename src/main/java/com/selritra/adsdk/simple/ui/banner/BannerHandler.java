package com.selritra.adsdk.simple.ui.banner;

import android.os.Handler;
import android.os.Message;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Attaches the prepared banner to RT.activity when its delayed message arrives.
 */
final class BannerHandler extends Handler
{
	public final void handleMessage(Message arg_0)
	{
		// Relies on showAtTop having set bannerView and layoutParams first; the message content is
		// ignored.
		RT.activity.addContentView(BannerAd.bannerView, BannerAd.layoutParams);
	}
}

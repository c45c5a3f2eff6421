package com.selritra.adsdk.simple.ui.banner;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Attaches the prepared banner to RT.activity when its delayed message arrives.
 */
final class BannerHandler extends Handler
{
	public final void handleMessage(Message msg)
	{
		// The message carries the banner that showAtTop built; layoutParams is the latest it set.
		RT.activity.addContentView((View) msg.obj, BannerAd.layoutParams);
	}
}

package com.kyview;

import android.util.Log;

/** Stand-in for the AdView (kyview) SDK's settings; it keeps the interstitial size. */
public final class AdViewTargeting {
	public enum InstlSwitcher {
		CANCLOSED, DEFAULT
	}

	public static int adWidth = 300;
	public static int adHeight = 250;

	public static void setInstlSwitcherMode(InstlSwitcher mode) {
		Log.d("AdView", "setInstlSwitcherMode " + mode);
	}

	public static void setAdWidthHeight(int width, int height) {
		adWidth = width;
		adHeight = height;
	}

	public static void setAdChinaView(int mode) {
		Log.d("AdView", "setAdChinaView " + mode);
	}
}

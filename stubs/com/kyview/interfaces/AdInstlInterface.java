package com.kyview.interfaces;

import android.view.View;

/** Stand-in for the AdView (kyview) SDK's interstitial listener. */
public interface AdInstlInterface {
	void onAdDismiss();

	void onClickAd();

	void onDisplayAd();

	void onReceivedAd(int code, View view);

	void onReceivedAdFailed(String reason);
}

package com.kyview.interfaces;

/** Stand-in for the AdView (kyview) SDK's banner listener. */
public interface AdViewInterface {
	void onClickAd();

	void onClosedAd();

	void onDisplayAd();
}

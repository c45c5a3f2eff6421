package com.selritra.adsdk.simple.stats;

/**
 * Analytics events; each is sent to umeng under its name.
 */
public enum StatsEvent {
	/**
	 * The constant's name is the event name sent, so renaming one changes the event.
	 */
	SDKStart, ClickBannerAD, ShowBannerAD, ClickScreenAD, ShowScreenAD
}

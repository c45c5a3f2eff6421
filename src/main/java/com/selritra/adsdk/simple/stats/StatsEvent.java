package com.selritra.adsdk.simple.stats;

public enum StatsEvent {
	SDKStart, ClickBannerAD, ShowBannerAD, ClickScreenAD, ShowScreenAD
}

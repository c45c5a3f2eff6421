/*
 * The three results that NetConfig.getNetworkStatus can report.
 */
package com.selritra.adsdk.simple.net.request;

public enum NetworkStatus
{
	OFF_LINE_MODE, NO_AVALIABLE_NETWORK, NET_WORK_OK;
}

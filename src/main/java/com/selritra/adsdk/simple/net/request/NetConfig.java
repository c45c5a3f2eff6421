/*
 * Process-wide network settings kept in static fields. getNetworkStatus checks the device first,
 * so a DeviceInfo.networkState of 1 reports no network even in offline mode. Otherwise the online
 * flag decides the result.
 */
package com.selritra.adsdk.simple.net.request;

import android.net.Uri;

import com.selritra.adsdk.simple.runtime.DeviceInfo;

public final class NetConfig
{
  public static String configParams;
  public static boolean online = true;
  public static boolean cacheEnabled = true;
  public static String startMode = "start";
  public static boolean debugEnabled = true;
  static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

  public static NetworkStatus getNetworkStatus()
  {
    if (DeviceInfo.networkState == 1)
      return NetworkStatus.NO_AVALIABLE_NETWORK;
    if (!online)
      return NetworkStatus.OFF_LINE_MODE;
    return NetworkStatus.NET_WORK_OK;
  }

  static
  {
    configParams = "";
  }
}

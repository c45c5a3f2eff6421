/*
 * Static device state: identifiers filled by PhoneIdentity and a network state read by NetConfig.
 */
package com.selritra.adsdk.simple.runtime;

public final class DeviceInfo
{
  public static String imei = "";
  public static String imsi = "";
  public static int networkState = 0;
  public static boolean stateFlag = false;
}

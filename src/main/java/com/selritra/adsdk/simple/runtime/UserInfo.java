/*
 * Static user id and points, filled by RT.init and PointCallback.
 */
package com.selritra.adsdk.simple.runtime;

public final class UserInfo
{
  public static String userPoints = "";
  public static String userId = "";
}

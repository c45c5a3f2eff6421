/*
 * Stores data.point from the user-info response as text. A missing point gives "0", and a null
 * json throws, is caught and leaves the old value.
 */
package com.selritra.adsdk.simple.runtime;

import org.json.JSONObject;

import com.selritra.adsdk.simple.net.request.JsonResponseHandler;

final class PointCallback extends JsonResponseHandler
{
  public final boolean handleJson(JSONObject json, int code)
  {
    try
    {
      UserInfo.userPoints = "" + json.optJSONObject("data").optInt("point");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}

package com.selritra.adsdk.simple.net.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a raw byte response into a JSON object and calls handleJson exactly once per response.
 */
public abstract class JsonResponseHandler extends ResponseHandler {
    public abstract boolean handleJson(JSONObject paramJSONObject, int paramInt);

    @Override
    public final boolean handleResponse(Object arg2, int resultCode) {
        boolean localBoolean;
        // Only a zero transport code with a byte array body is parsed; anything else passes the
        // transport code through with a null object.
        if ((resultCode == 0) && (arg2 != null) && (arg2 instanceof byte[])) {
            try {
                JSONObject localJSONObject = new JSONObject(new String((byte[]) arg2));
                int code = localJSONObject.optInt("code", -1);
                localJSONObject.optString("message");
                // Subclasses get a non-null object only when the body's "code" is 0; a missing
                // "code" reads as -1.
                if (code == 0) {
                    localBoolean = handleJson(localJSONObject, code);
                } else {
                    localBoolean = handleJson(null, code);
                }
            } catch (JSONException localException) {
                localException.printStackTrace();
                localBoolean = handleJson(null, -1);
            }
        } else {
            localBoolean = handleJson(null, resultCode);
        }
        return localBoolean;
    }
}

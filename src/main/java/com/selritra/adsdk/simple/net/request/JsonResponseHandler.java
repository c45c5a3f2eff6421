/*
 * Turns a raw request result into a JSON callback. A byte[] result with resultCode 0 is parsed as
 * JSON, and handleJson gets the object only when its "code" field is 0. Every other case passes
 * null together with a code.
 */
package com.selritra.adsdk.simple.net.request;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler extends ResponseHandler {
    public abstract boolean handleJson(JSONObject json, int code);

    @Override
    public final boolean handleResponse(Object result, int resultCode) {
        boolean handled;
        if (resultCode == 0 && result instanceof byte[]) {
            try {
                JSONObject json = new JSONObject(new String((byte[]) result));
                int code = json.optInt("code", -1);
                if (code == 0) {
                    handled = handleJson(json, code);
                } else {
                    // A body whose code is 1 reaches handleJson as (null, 1). A body with no code
                    // field gives -1, the same as a body that fails to parse.
                    handled = handleJson(null, code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handled = handleJson(null, -1);
            }
        } else {
            handled = handleJson(null, resultCode);
        }
        return handled;
    }
}

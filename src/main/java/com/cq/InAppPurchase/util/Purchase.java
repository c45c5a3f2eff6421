package com.cq.InAppPurchase.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase of an in-app item, from the purchase data (JSON) that Google Play signed.
 */
public class Purchase {
	private final String mSku;
	private final String mToken;

	Purchase(String purchaseData) throws JSONException {
		JSONObject o = new JSONObject(purchaseData);
		// Both fields are required; a missing one throws JSONException, which IabHelper reports as
		// bad purchase data.
		mSku = o.getString("productId");
		mToken = o.getString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	String getToken() {
		return mToken;
	}
}

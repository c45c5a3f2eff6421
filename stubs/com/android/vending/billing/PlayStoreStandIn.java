package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Play Store's billing service (in-app billing API 3), the service that an app
 * binds to with BIND_ACTION in the package com.android.vending. It answers as for a user who pays
 * nothing: billing is supported, nothing is owned, a buy intent opens a purchase screen that ends
 * cancelled by the user, and a consume of an item not owned is refused (ITEM_NOT_OWNED).
 *
 * Only a test's own call to hold() makes it hold a purchase, as if the user had paid: then
 * getPurchases lists it, the purchase screen for its item ends bought with it, and a consume of
 * its purchaseToken removes it. There is no purchase screen activity on the device: the buy
 * intent's screen is recorded as started, and whoever plays the user ends it with the result that
 * purchaseScreenResult gives. Every call is logged (tag "PlayStore").
 */
public final class PlayStoreStandIn extends IInAppBillingService.Stub {
	public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	public static final ComponentName COMPONENT = new ComponentName("com.android.vending",
			"com.android.vending.billing.InAppBillingService");
	private static final String TAG = "PlayStore";
	private static final int OK = 0;
	private static final int USER_CANCELED = 1;
	private static final int BILLING_UNAVAILABLE = 3;
	private static final int ITEM_NOT_OWNED = 8;
	private static PlayStoreStandIn current;

	private final Context mContext;
	/** sku -> { purchase data, signature } */
	private final Map<String, String[]> mOwned = new LinkedHashMap<String, String[]>();

	/** A new store that holds nothing, for the device's bindService to answer with. */
	public static PlayStoreStandIn start(Context context) {
		current = new PlayStoreStandIn(context);
		return current;
	}

	/** The store that start() made last. */
	public static PlayStoreStandIn current() {
		return current;
	}

	/** The intent that binds to the billing service. */
	public static Intent bindIntent() {
		return new Intent(BIND_ACTION).setPackage(COMPONENT.getPackageName());
	}

	private PlayStoreStandIn(Context context) {
		mContext = context;
	}

	/** Makes the store hold a purchase of sku, as after the user paid. */
	public synchronized void hold(String sku, String purchaseData, String signature) {
		Log.d(TAG, "hold " + sku);
		mOwned.put(sku, new String[] { purchaseData, signature });
	}

	/** How the purchase screen for sku ends: bought with its held purchase, or else cancelled. */
	public synchronized Instrumentation.ActivityResult purchaseScreenResult(String sku) {
		String[] purchase = mOwned.get(sku);
		Log.d(TAG, "purchase screen " + sku + (purchase == null ? " cancelled" : " bought"));
		Intent data = new Intent();
		if (purchase == null)
			return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED,
					data.putExtra("RESPONSE_CODE", USER_CANCELED));
		data.putExtra("RESPONSE_CODE", OK);
		data.putExtra("INAPP_PURCHASE_DATA", purchase[0]);
		data.putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
		return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		Log.d(TAG, "isBillingSupported " + apiVersion + " " + packageName + " " + type);
		return apiVersion >= 3 && "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Log.d(TAG, "getBuyIntent " + sku + " " + packageName);
		// Answers OK even for a sku already held, where the Play service answers
		// ITEM_ALREADY_OWNED (7). apiVersion and type are ignored.
		Intent screen = new Intent("com.android.vending.billing.PURCHASE")
				.setPackage(COMPONENT.getPackageName()).putExtra("sku", sku);
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", OK);
		answer.putParcelable("BUY_INTENT",
				PendingIntent.getActivity(mContext, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) {
		Log.d(TAG, "getPurchases " + packageName + " " + type + " " + mOwned.keySet());
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (String[] purchase : mOwned.values()) {
			data.add(purchase[0]);
			signatures.add(purchase[1]);
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", OK);
		// Ignores type and continuationToken, and leaves out INAPP_PURCHASE_ITEM_LIST, which the
		// Play service also returns with the owned skus.
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		Log.d(TAG, "consumePurchase " + purchaseToken);
		for (Iterator<String[]> it = mOwned.values().iterator(); it.hasNext();) {
			String token = token(it.next()[0]);
			if (token != null && token.equals(purchaseToken)) {
				it.remove();
				return OK;
			}
		}
		return ITEM_NOT_OWNED;
	}

	private static String token(String purchaseData) {
		try {
			return new JSONObject(purchaseData).optString("purchaseToken");
		} catch (JSONException e) {
			return null;
		}
	}
}

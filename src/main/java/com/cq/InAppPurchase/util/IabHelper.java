/*
 * startSetup binds to the Play Store's billing service and stores it in mService only after it
 * reports in-app support at API 3; every later call goes through service(), which refuses while
 * the helper is disposed or not set up. Inventory queries and consumes each run on a new thread
 * and post their listener call back through mMainHandler. A purchase runs in two halves:
 * launchPurchaseFlow stores the request code and listener, and handleActivityResult, which the
 * activity must be given its results, takes them once and verifies the returned data. Service
 * answers pass through responseCode and checkResponse, which turn a non-OK code into a
 * PurchaseException, and failure turns each such exception into a logged, failed IabResult.
 */
package com.cq.InAppPurchase.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * In-app billing through Google Play's billing service, API 3: binds to the service, buys an item
 * through the Play Store's buy intent, lists the items owned and consumes them. A purchase counts
 * only when its signature verifies with the app's public key (SHA1withRSA over the purchase data).
 * Every listener is called once, on the main thread, with a failed result for anything that went
 * wrong; the reason is logged (tag "IabHelper").
 */
public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final String TAG = "IabHelper";
	private static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	private static final String VENDING_PACKAGE = "com.android.vending";
	/**
	 * Billing API version passed on every service call; connect rejects a service that does not
	 * support it for in-app items.
	 */
	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";
	/**
	 * The service's OK code; responseCode also returns it for an answer that carries no code.
	 */
	private static final int BILLING_RESPONSE_RESULT_OK = 0;
	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
	private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	/**
	 * One shared success result, which works because IabResult's only field is final.
	 */
	private static final IabResult SUCCESS = new IabResult(true);

	/**
	 * bindService and unbindService both use this application context, so they pair up whatever
	 * context the caller passed.
	 */
	private final Context mContext;
	/**
	 * Decoded and parsed anew in each verified call, so a malformed key shows up only when a
	 * purchase is checked, as a verification failure.
	 */
	private final String mSignatureBase64;
	/**
	 * Posts worker-thread results to the main looper, so the async listeners run on the main
	 * thread.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private boolean mDebugLog = false;
	/**
	 * Volatile because worker threads read it in service() while dispose may set it on another
	 * thread.
	 */
	private volatile boolean mDisposed = false;
	/** Set once setup has found billing supported; cleared by dispose and a lost connection. */
	private volatile IInAppBillingService mService;
	/**
	 * Kept so that dispose can unbind; null before startSetup and after dispose.
	 */
	private ServiceConnection mServiceConn;
	/**
	 * Request code and listener of the pending purchase flow; handleActivityResult needs both to
	 * match, and a second launch before the first result replaces them.
	 */
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/** Binds to the billing service and tells the listener whether it supports in-app items. */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		// On connect, connect() checks billing support before mService is assigned, so a failed
		// check leaves mService null and later calls fail with "not set up".
		mServiceConn = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder binder) {
				IabResult result = SUCCESS;
				try {
					mService = connect(binder);
					logDebug("Setup finished.");
				} catch (PurchaseException e) {
					result = failure(e.getMessage());
				}
				listener.onIabSetupFinished(result);
			}

			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				// Only the service is cleared; calls made while it is null fail in service() until
				// onServiceConnected sets it again.
				mService = null;
			}
		};
		// The explicit package ties the bind to the Play Store's service; Android 5.0 and later
		// also reject implicit service intents.
		Intent intent = new Intent(BIND_ACTION).setPackage(VENDING_PACKAGE);
		// When bindService returns false, no connection callback will come, so the listener is
		// told here, on the calling thread.
		if (!mContext.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE))
			listener.onIabSetupFinished(failure("Billing service unavailable on this device."));
	}

	/**
	 * queryInventory blocks on the service, so it runs on its own thread; on failure the listener
	 * gets a failed result and a null inventory.
	 */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				IabResult result = SUCCESS;
				Inventory inventory = null;
				try {
					inventory = queryInventory();
				} catch (PurchaseException e) {
					result = failure(e.getMessage());
				}
				// Final copies, because the posted runnable can capture only final or effectively
				// final locals.
				final IabResult r = result;
				final Inventory inv = inventory;
				mMainHandler.post(new Runnable() {
					public void run() {
						listener.onQueryInventoryFinished(r, inv);
					}
				});
			}
		}, "IabHelper inventory").start();
	}

	/**
	 * Sends the purchase's token on a new thread; the listener always gets the same Purchase back,
	 * with SUCCESS or a failed result.
	 */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		new Thread(new Runnable() {
			public void run() {
				IabResult result = SUCCESS;
				try {
					consume(purchase);
				} catch (PurchaseException e) {
					result = failure(e.getMessage());
				}
				final IabResult r = result;
				mMainHandler.post(new Runnable() {
					public void run() {
						listener.onConsumeFinished(purchase, r);
					}
				});
			}
		}, "IabHelper consume").start();
	}

	/**
	 * Asks the service for a buy intent for sku and starts it for result with requestCode; the
	 * result comes back through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		// buyIntent throws before any field changes, so a refused request leaves an earlier
		// pending flow's code and listener as they were.
		try {
			PendingIntent buyIntent = buyIntent(sku);
			// Stored before the sender starts so that handleActivityResult can match the result
			// that comes back.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			// An empty fill-in Intent and zero flags send the buy intent just as the service built
			// it.
			act.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
			logDebug("Purchase flow for " + sku + " started.");
		} catch (PurchaseException e) {
			listener.onIabPurchaseFinished(failure(e.getMessage()), null);
		} catch (IntentSender.SendIntentException e) {
			// The flow never started, so the listener is dropped; mRequestCode keeps its value,
			// but without a listener handleActivityResult returns false.
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(failure("Buy intent for " + sku + " not started: " + e), null);
		}
	}

	/** Takes the result of the purchase flow, and only that: false for any other request code. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Both checks are needed: a result with a matching code that arrives before any flow, or
		// after delivery, returns false.
		if (requestCode != mRequestCode || mPurchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		// Cleared before the listener runs, so a second result for the same flow is ignored.
		mPurchaseListener = null;
		IabResult result = SUCCESS;
		Purchase purchase = null;
		try {
			// A cancel, a missing Intent, a non-OK code, a bad signature or bad JSON each end in a
			// failed result with a null purchase.
			purchase = purchaseFromResult(resultCode, data);
			logDebug("Purchase of " + purchase.getSku() + " verified.");
		} catch (PurchaseException e) {
			result = failure(e.getMessage());
		}
		listener.onIabPurchaseFinished(result, purchase);
		// True even on failure, because the result belonged to this flow.
		return true;
	}

	public void dispose() {
		logDebug("Disposing.");
		// Set before the fields are cleared, so service() and connect refuse from here on, even on
		// threads that race with the clearing.
		mDisposed = true;
		// The guard covers a dispose before startSetup and a second dispose.
		if (mServiceConn != null)
			mContext.unbindService(mServiceConn);
		mServiceConn = null;
		mService = null;
		mPurchaseListener = null;
	}

	/**
	 * Runs in the connection callback: it refuses if dispose came first, then asks
	 * isBillingSupported for in-app items at API 3, and a non-OK code or a RemoteException becomes
	 * a PurchaseException.
	 */
	private IInAppBillingService connect(IBinder binder) throws PurchaseException {
		if (mDisposed)
			throw new PurchaseException("IabHelper was disposed of.");
		IInAppBillingService service = IInAppBillingService.Stub.asInterface(binder);
		if (service == null)
			throw new PurchaseException("Billing service unavailable on this device.");
		try {
			checkResponse(service.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP),
					"In-app billing API 3");
		} catch (RemoteException e) {
			throw new PurchaseException("Billing service failed: " + e);
		}
		return service;
	}

	private IInAppBillingService service() throws PurchaseException {
		// mService is read once into a local, so the null check and the return see the same value
		// even if a disconnect clears the field between them.
		IInAppBillingService service = mService;
		// Disposal is checked first, so after dispose the message says disposed rather than not
		// set up.
		if (mDisposed)
			throw new PurchaseException("IabHelper was disposed of.");
		if (service == null)
			throw new PurchaseException("IabHelper is not set up.");
		return service;
	}

	private PendingIntent buyIntent(String sku) throws PurchaseException {
		try {
			Bundle answer = service().getBuyIntent(API_VERSION, mContext.getPackageName(), sku,
					ITEM_TYPE_INAPP, "");
			// The answer must carry an OK code as well as a BUY_INTENT PendingIntent; either
			// missing ends the flow before anything is stored.
			checkResponse(responseCode(answer), "Buy request for " + sku);
			PendingIntent buyIntent = answer.getParcelable(RESPONSE_BUY_INTENT);
			if (buyIntent == null)
				throw new PurchaseException("No buy intent for " + sku + ".");
			return buyIntent;
		} catch (RemoteException e) {
			throw new PurchaseException("Billing service failed: " + e);
		}
	}

	private Purchase purchaseFromResult(int resultCode, Intent data) throws PurchaseException {
		// Checks run in order: cancel first, even without data; then missing data; then result and
		// response together. For example, RESULT_OK (-1) with response 7 fails as "result -1,
		// response 7".
		if (resultCode == Activity.RESULT_CANCELED)
			throw new PurchaseException("Purchase cancelled.");
		if (data == null)
			throw new PurchaseException("Purchase result without data.");
		// getExtras may be null, and responseCode counts that as OK, so the result code alone
		// decides.
		int response = responseCode(data.getExtras());
		if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK)
			throw new PurchaseException("Purchase failed: result " + resultCode + ", response " + response + ".");
		return verified(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA),
				data.getStringExtra(RESPONSE_INAPP_SIGNATURE));
	}

	private Inventory queryInventory() throws PurchaseException {
		Bundle owned;
		try {
			owned = service().getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
		} catch (RemoteException e) {
			throw new PurchaseException("Billing service failed: " + e);
		}
		checkResponse(responseCode(owned), "Owned items query");
		ArrayList<String> data = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatures = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
		// The two lists pair up by index, so a missing list or a length mismatch rejects the whole
		// answer.
		if (data == null || signatures == null || data.size() != signatures.size())
			throw new PurchaseException("Bad owned items data.");
		Inventory inventory = new Inventory();
		// Each item is verified on its own; one that fails is logged and left out while the rest
		// load, so SUCCESS can come with fewer items than listed, and two items with the same SKU
		// keep the later one.
		for (int i = 0; i < data.size(); i++) {
			try {
				inventory.addPurchase(verified(data.get(i), signatures.get(i)));
			} catch (PurchaseException e) {
				Log.w(TAG, "Owned item left out of the inventory: " + e.getMessage());
			}
		}
		return inventory;
	}

	private void consume(Purchase purchase) throws PurchaseException {
		int response;
		try {
			response = service().consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
		} catch (RemoteException e) {
			throw new PurchaseException("Billing service failed: " + e);
		}
		// Any non-OK response fails with the SKU in the message; the purchase is only logged as
		// consumed after this check passes.
		checkResponse(response, "Consume of " + purchase.getSku());
		logDebug("Consumed " + purchase.getSku() + ".");
	}

	/** The purchase in purchaseData, if signature is its signature by the app's public key. */
	private Purchase verified(String purchaseData, String signature) throws PurchaseException {
		if (purchaseData == null || signature == null)
			throw new PurchaseException("Purchase data or signature missing.");
		boolean valid;
		try {
			// Base64.decode throws IllegalArgumentException on malformed input, which is why that
			// exception is caught below with the security errors.
			byte[] key = Base64.decode(mSignatureBase64, Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			// The signature covers the purchase JSON's UTF-8 bytes exactly as received, so the
			// text must not be reformatted before this check.
			sig.update(purchaseData.getBytes(StandardCharsets.UTF_8));
			valid = sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new PurchaseException("Signature not verified: " + e);
		}
		// A well-formed but wrong signature makes verify return false, which is a separate case
		// from one that throws.
		if (!valid)
			throw new PurchaseException("Signature not verified.");
		// Parsed only after the signature holds; a missing productId or purchaseToken makes
		// getString throw JSONException.
		try {
			return new Purchase(purchaseData);
		} catch (JSONException e) {
			throw new PurchaseException("Bad purchase data: " + e.getMessage());
		}
	}

	/** The response code in a service answer; API 3 counts an answer without one as OK. */
	private static int responseCode(Bundle answer) throws PurchaseException {
		// get rather than getInt, so that both Integer and Long codes are read; a null Bundle or a
		// missing key counts as OK.
		Object code = answer == null ? null : answer.get(RESPONSE_CODE);
		if (code == null)
			return BILLING_RESPONSE_RESULT_OK;
		if (code instanceof Integer || code instanceof Long)
			return ((Number) code).intValue();
		// Any other type, such as a String code, is rejected rather than treated as OK.
		throw new PurchaseException("Bad response code: " + code);
	}

	private static void checkResponse(int response, String what) throws PurchaseException {
		if (response != BILLING_RESPONSE_RESULT_OK)
			throw new PurchaseException(what + " refused: response " + response + ".");
	}

	/**
	 * IabResult holds only a flag, so this warning is the only record of why the step failed.
	 */
	private IabResult failure(String message) {
		Log.w(TAG, message);
		return new IabResult(false);
	}

	private void logDebug(String message) {
		if (mDebugLog)
			Log.d(TAG, message);
	}
}

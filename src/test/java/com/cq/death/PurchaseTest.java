/*
 * Purchase tests start death.requestPurchasing(1) on the activity that AppTestBase sets up, then
 * close or block the purchase screen. Each test checks the PlayStore and IabHelper log lines and
 * the results that ShadowDeath.purchases records for the game. Every case expects that list to
 * hold the single failed result, -1.
 */
package com.cq.death;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayStoreStandIn;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PurchaseTest extends AppTestBase {
	/**
	 * requestPurchasing(1) asks for this item, as the getBuyIntent log line shows.
	 */
	private static final String SKU = death.IAP_ITEM_ID01;
	private static final String NOTHING_OWNED = "[所有状態のアイテムはありません]";

	@Test
	public void unpaidPurchaseFails() {
		death.requestPurchasing(1);
		assertTrue(logged("PlayStore", "getBuyIntent " + SKU));
		endPurchaseScreen(SKU);
		assertEquals(Arrays.asList(-1), ShadowDeath.purchases);
	}

	@Test
	public void unverifiedPurchaseIsRefusedAndNotConsumed() throws Exception {
		// Waits until the startup inventory query reports that nothing is owned, so that query is
		// finished before the Play Store holds a purchase.
		assertTrue(waitFor(() -> logged("inAppPurchase", NOTHING_OWNED)));
		// The held purchase carries a signature that does not verify, so IabHelper refuses it and
		// the game still receives -1.
		PlayStoreStandIn.current().hold(SKU, "{\"productId\":\"" + SKU + "\",\"purchaseToken\":\"t1\"}", "c2lnbg==");
		death.requestPurchasing(1);
		endPurchaseScreen(SKU);
		assertEquals(Arrays.asList(-1), ShadowDeath.purchases);
		assertTrue(logged("IabHelper", "Signature not verified"));

		// Clears the log so the checks below see only the second start's lines.
		ShadowLog.clear();
		// A new activity queries the inventory again: the unverified purchase must be left out of
		// it and must never be consumed.
		Robolectric.buildActivity(death.class).setup();
		assertTrue(waitFor(() -> logged("inAppPurchase", NOTHING_OWNED)));
		assertTrue(logged("IabHelper", "left out of the inventory"));
		assertFalse(logged("PlayStore", "consumePurchase"));
	}

	@Test
	public void otherRequestCodeIsNotTaken() {
		death.requestPurchasing(1);
		// A result for a different request code must be ignored, so nothing reaches the game until
		// the real purchase screen ends.
		shadowOf(activity).callOnActivityResult(death.RC_REQUEST + 1, Activity.RESULT_OK, new Intent());
		assertTrue(ShadowDeath.purchases.isEmpty());
		endPurchaseScreen(SKU);
		assertEquals(Arrays.asList(-1), ShadowDeath.purchases);
	}

	@Test
	public void noBillingServiceFailsCleanly() {
		// No service is bound for the billing intent, so setup fails and a purchase request
		// returns -1 without ever asking for a buy intent.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				PlayStoreStandIn.bindIntent(), null, null);
		Robolectric.buildActivity(death.class).setup();
		idle();
		assertTrue(logged("IabHelper", "Billing service unavailable"));
		death.requestPurchasing(1);
		assertEquals(Arrays.asList(-1), ShadowDeath.purchases);
		assertFalse(logged("PlayStore", "getBuyIntent"));
	}
}

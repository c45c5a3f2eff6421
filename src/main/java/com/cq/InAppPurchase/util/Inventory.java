package com.cq.InAppPurchase.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-app items the user owns, by SKU: only purchases whose signature verified.
 */
public class Inventory {
	private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

	void addPurchase(Purchase purchase) {
		// Keyed by SKU: a later purchase of the same SKU replaces the earlier one.
		mPurchases.put(purchase.getSku(), purchase);
	}

	public boolean hasPurchase(String sku) {
		return mPurchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}
}

package com.cq.InAppPurchase.util;

public class Purchase {
	public String getSku() {
		return null;
	}
}

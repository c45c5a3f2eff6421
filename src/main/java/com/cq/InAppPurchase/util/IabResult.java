package com.cq.InAppPurchase.util;

public class IabResult {
	public boolean isSuccess() {
		return false;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}

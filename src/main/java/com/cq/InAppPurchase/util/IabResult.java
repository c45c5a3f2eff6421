package com.cq.InAppPurchase.util;

/**
 * The outcome of one billing step. IabHelper logs why a step failed when it makes the result.
 */
public class IabResult {
	private final boolean mSuccess;

	/**
	 * Package-private, so only code in this package makes results.
	 */
	IabResult(boolean success) {
		mSuccess = success;
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}

/*
 * Checked exception for purchase failures, built with or without a message that is passed to
 * Exception.
 */
package com.cq.InAppPurchase.util;

public class PurchaseException extends Exception {
    private static final long serialVersionUID = 1L;

    public PurchaseException() {

    }

    public PurchaseException(String msg) {
        super(msg);
    }
}

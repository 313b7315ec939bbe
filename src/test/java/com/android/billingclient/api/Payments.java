package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Test code only: makes the billing stand-in take payment, and hands purchases to a listener as
 * the store would.
 */
public class Payments {

    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
    }

    /**
     * A new process on a new device: nothing paid, nothing owned.
     */
    public static void reset() {
        BillingClient.paid = false;
        BillingClient.OWNED.clear();
    }

    public static void deliver(PurchasesUpdatedListener listener, String sku, String token) {
        List<Purchase> purchases = Collections.singletonList(new Purchase(sku, token));
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), purchases);
    }
}

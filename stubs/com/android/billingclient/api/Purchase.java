// Stands in for Play Billing's Purchase (billing 4.x): only what BillingClient's stand-in records
// when a test makes a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final ArrayList<String> skus;
    private final int purchaseState;
    private final String purchaseToken;
    /**
     * Set in place by acknowledge; the library's Purchase is a fixed snapshot that never changes.
     */
    boolean acknowledged;

    Purchase(ArrayList<String> skus, int purchaseState, String purchaseToken) {
        this.skus = skus;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() { return skus; }

    public int getPurchaseState() { return purchaseState; }

    public String getPurchaseToken() { return purchaseToken; }

    public boolean isAcknowledged() { return acknowledged; }
}

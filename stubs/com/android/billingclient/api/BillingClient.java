// Stands in for Play Billing's BillingClient (com.android.billingclient:billing 4.x), which no
// registry here serves. There is no store: the connection always succeeds, every product asked for
// comes back with a plain price (SkuDetails), a launched purchase flow ends unpaid
// (USER_CANCELED), and nothing is bought unless a test calls makeTestPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All instances share the static purchase and client lists, so purchases and connected clients
 * outlive any one client until resetTestPurchases clears them.
 */
public final class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
    }

    private static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> purchaseTypes = Collections.synchronizedList(new ArrayList<>());
    private static final List<BillingClient> clients = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        /**
         * Never throws here; the library's build rejects a missing listener and, in 4.x, a builder
         * that skipped enablePendingPurchases.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }

    public boolean isReady() { return ready; }

    /**
     * Ready at once, with the callback run on the caller's thread before returning; the library
     * binds to the Play service and reports later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        clients.add(this);
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
        clients.remove(this);
    }

    /** Nobody pays here: the flow ends as if the user backed out of the payment sheet. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** A test's own purchase: recorded as bought and reported to every connected client. */
    public static void makeTestPurchase(String sku, String skuType) {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        Purchase purchase = new Purchase(skus, Purchase.PurchaseState.PURCHASED, "test-token-" + sku);
        purchases.add(purchase);
        purchaseTypes.add(skuType);
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        for (BillingClient client : new ArrayList<>(clients)) {
            if (client.listener != null) {
                client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
            }
        }
    }

    /** Forgets the purchases that tests made. */
    public static void resetTestPurchases() {
        purchases.clear();
        purchaseTypes.clear();
        clients.clear();
    }

    List<Purchase> purchasesOf(String skuType) {
        List<Purchase> result = new ArrayList<>();
        synchronized (purchases) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchaseTypes.get(i).equals(skuType)) result.add(purchases.get(i));
            }
        }
        return result;
    }

    List<SkuDetails> skuDetailsOf(SkuDetailsParams params) {
        List<SkuDetails> result = new ArrayList<>();
        for (String sku : params.skus) result.add(new SkuDetails(sku, params.type));
        return result;
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
            }
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }
}

// Stands in for Play Billing's SkuDetails (billing 4.x): a product with a plain price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() { return sku; }

    public String getType() { return type; }

    /**
     * Title and description just echo the SKU; the library returns the store listing's text.
     */
    public String getTitle() { return sku; }

    public String getDescription() { return sku; }

    public String getPrice() { return "$4.99"; }

    public long getPriceAmountMicros() { return 4_990_000L; }

    public String getPriceCurrencyCode() { return "USD"; }

    public String getFreeTrialPeriod() { return ""; }

    public String getSubscriptionPeriod() { return BillingClient.SkuType.SUBS.equals(type) ? "P1M" : ""; }
}

package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

object RevenueExtractor {

    /**
     * Works out a purchase's price and currency from its first SKU. manager.skuDetailsCache is
     * read first; on a miss the billing client is queried for subs, then inapp, and the first
     * SkuDetails found is cached and priced with getOneTimePrice. A purchase without SKUs, an
     * empty query or any exception yields 0.0 USD instead of failing.
     */
    suspend fun extract(purchase: Purchase, manager: BillingManager): PurchaseDetails {
        return try {
            // Only the first SKU keys the cache, although the query below sends the whole skus
            // list.
            val sku = purchase.skus.firstOrNull()
                ?: return PurchaseDetails(0.0, "USD")

            // 1. Try cache first
            manager.skuDetailsCache[sku]?.let { cached ->
                return PurchaseDetails(
                    revenue = manager.getOneTimePrice(cached),
                    currencyCode = cached.priceCurrencyCode
                )
            }

            // 2. Try subs, then inapp
            val skuDetails: SkuDetails = listOf("subs", "inapp")
                .firstNotNullOfOrNull { type ->
                    val params = SkuDetailsParams.newBuilder()
                        .setSkusList(purchase.skus)
                        .setType(type)
                        .build()
                    // firstNotNullOfOrNull stops at the first type that returns a detail, so the
                    // inapp query runs only when subs finds nothing.
                    manager.billingClient.querySkuDetails(params).skuDetailsList?.firstOrNull()
                } ?: return PurchaseDetails(0.0, "USD")

            // 3. Cache and use
            manager.skuDetailsCache[sku] = skuDetails
            PurchaseDetails(
                revenue = manager.getOneTimePrice(skuDetails),
                currencyCode = skuDetails.priceCurrencyCode
            )

        } catch (e: Exception) {
            // Only the message is logged, not the stack trace, and the caller still gets the 0.0
            // USD default.
            Log.e("PurchaseRevenue", "Error extracting revenue from SKU details: ${e.message}")
            PurchaseDetails(0.0, "USD")
        }
    }
}

package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the in-app SkuDetails for the repository's full-price SKU into the collector, fetched
 * through manager.fetchSkuDetails.
 */
object SkuDetailsFetcher {

    suspend fun fetch(
        collector: FlowCollector<SkuDetails>,
        manager: BillingManager
    ) {
        val sku = manager.repository.getFullPriceSku()
        // An empty SKU emits nothing and throws IllegalStateException, which reaches whoever
        // collects the flow.
        if (sku.isNotEmpty()) {
            val result = manager.fetchSkuDetails(sku, BillingClient.SkuType.INAPP)
            collector.emit(result)
        } else {
            throw IllegalStateException("SKU is not set, skipping...")
        }
    }
}

/*
 * Pairs the purchase flow with the billing manager's trial-state flow, turns the pairs into a
 * StateFlow in the given scope and collects it with PurchaseStateCollector, which reports a
 * decision and cancels that scope.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.billing.PurchaseManagerAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class PurchaseStateJob(
    private val scope: CoroutineScope,
    private val upstream: suspend (Boolean) -> Unit,
    private val manager: OfferPageDataSource,
    private val activity: AppCompatActivity,
    private val forceCheck: Boolean
) {
    suspend fun run() {
        val eligibilityChecker = PurchaseManagerAccess.purchaseFlow
        // Throws IllegalStateException before any collection when BillingManager.instance is null.
        val skuInfoFetcher = BillingManager.instance?.trialStateFlow
            ?: error("InAppPurchaseManager was not initialized")
        // combine emits only after both flows have emitted, and the suspending stateIn waits for
        // that first pair. As a StateFlow, it drops a pair that is equal to the previous one or
        // replaced before the collector reads it.
        eligibilityChecker
            .combine(skuInfoFetcher) { eligibility, skuInfo -> Pair(eligibility, skuInfo) }
            .stateIn(scope = scope)
            .collect(PurchaseStateCollector(upstream, manager, activity, forceCheck, scope))
    }
}

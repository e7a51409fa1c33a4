/*
 * Passes billing state into the premium flag by calling TemplateManager.setPurchased inside the
 * collection, so each result holds up collection until the stored status has been written.
 */
package app.billing

import app.analytics.TemplateManager
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the manager's state flows. Mode 4 takes the subscription state: a loaded
 * PurchaseState sets the premium flag (PURCHASED only); loading and errors leave it as it is.
 */
internal class FlowStateCollector(private val manager: BillingManager, private val mode: Int) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        // PENDING and NOT_PURCHASED both count as not purchased, so a pending purchase turns the
        // flag off.
        if (mode == 4 && value is SuccessResult && value.data is PurchaseState) {
            TemplateManager.getInstance(manager.repository.application)
                .setPurchased(value.data == PurchaseState.PURCHASED)
        }
    }
}

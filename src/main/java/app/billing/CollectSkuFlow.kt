/*
 * Collects the receiving flow into the manager's skuDetailsState, forwarding every value until the
 * flow completes.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<SkuDetails>.collectSkuFlow(
    manager: BillingManager
) {
    collect(manager.skuDetailsState)
}

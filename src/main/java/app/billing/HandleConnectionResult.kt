/*
 * Reacts to a billing connection result. On OK it starts observing subscriptions, products with
 * false, purchases and products with true, in that order. Otherwise it pushes an ErrorResult into
 * the subscription, in-app and trial states.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.zendavia.jedy_core_sdk.data.models.ErrorResult

internal suspend fun handleConnectionResult(
    result: BillingResult,
    manager: BillingManager
) {
    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
        manager.observeSubscriptions()
        manager.observeProducts(false)
        manager.observePurchases()
        manager.observeProducts(true)
    } else {
        val error = ErrorResult(
            IllegalStateException("Play Services are not available")
        )

        // subsState gets its own ErrorResult instance, while inAppState and trialState share the
        // one built above.
        manager.subsState.emit(
            ErrorResult(IllegalStateException("Play Services are not available"))
        )
        manager.inAppState.emit(error)
        manager.trialState.emit(error)
    }
}

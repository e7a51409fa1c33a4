/*
 * Collects purchase-status resources, applies the first settled one to the data source and then
 * cancels the given scope so that collection stops. A SuccessResult counts as purchased only when
 * its data equals PurchaseState.PURCHASED, and an ErrorResult is applied as not purchased. Any
 * other Resource is ignored and collection goes on.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchaseState
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCollector(
    private val manager: OfferPageDataSource,
    private val activity: AppCompatActivity,
    private val showDialog: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<Resource> {
    override suspend fun emit(value: Resource) {
        handleState(value)
    }

    suspend fun handleState(state: Resource) {
        when (state) {
            is SuccessResult -> {
                manager.applyPurchaseState(activity, state.data == PurchaseState.PURCHASED, showDialog)
                // Cancelling the scope makes the running collect end with a CancellationException,
                // so no later emission is applied.
                scope.cancel()
            }
            is ErrorResult -> {
                manager.applyPurchaseState(activity, false, showDialog)
                scope.cancel()
            }
            else -> {}
        }
    }
}

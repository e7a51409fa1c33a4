/*
 * Decides whether to present the offer from a pair of eligibility and SKU results, passes that
 * decision as a Boolean to the upstream callback and then cancels the scope. The upstream callback
 * always runs before cancellation, so it sees the decision while the scope is still active.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Resource
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PurchaseStateCollector(
    private val upstream: suspend (Boolean) -> Unit,
    private val manager: OfferPageDataSource,
    private val activity: AppCompatActivity,
    private val showDialog: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<Pair<Resource, Resource>> {
    override suspend fun emit(value: Pair<Resource, Resource>) {
        collectState(value)
    }

    suspend fun collectState(entry: Pair<Resource, Resource>) {
        val eligibility = entry.first
        val skuInfo = entry.second
        // Both succeed: isEligible is tried, then isPurchaseCheckNeeded. Only eligibility
        // succeeds: just isPurchaseCheckNeeded. Only SKU succeeds: just isEligible. Both fail:
        // false. For example, an eligibility error, a SKU success and isEligible false give
        // upstream(false). If either result is neither success nor error, no branch matches and
        // collection waits for the next pair.
        when {
            eligibility is SuccessResult && skuInfo is SuccessResult -> {
                val presented = if (manager.isEligible()) {
                    manager.presentOffer(activity, showDialog); true
                } else if (manager.isPurchaseCheckNeeded(activity)) {
                    manager.awaitPresentOffer(activity, showDialog); true
                } else false
                // The value is true exactly when one of the present calls ran.
                upstream(presented)
                scope.cancel()
            }
            eligibility is SuccessResult && skuInfo is ErrorResult -> {
                val checked = if (manager.isPurchaseCheckNeeded(activity)) {
                    manager.awaitPresentOffer(activity, showDialog); true
                } else false
                upstream(checked)
                scope.cancel()
            }
            eligibility is ErrorResult && skuInfo is SuccessResult -> {
                val presented = if (manager.isEligible()) {
                    manager.presentOffer(activity, showDialog); true
                } else false
                upstream(presented)
                scope.cancel()
            }
            eligibility is ErrorResult && skuInfo is ErrorResult -> {
                upstream(false)
                scope.cancel()
            }
        }
    }
}

package app.analytics

import androidx.appcompat.app.AppCompatActivity
import app.billing.PurchaseManagerAccess
import kotlinx.coroutines.CoroutineScope

/**
 * Checks purchase state for the offer page unless the offer is hidden or the start is the
 * one-time offer's session.
 */
class PurchaseCheckJob(
    private val manager: OfferPageDataSource,
    private val activity: AppCompatActivity,
    private val forceCheck: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (manager.isOfferHidden(activity)) return
        // On the one-time offer's session that page opens in place of this one.
        if (manager.oneTimeSession?.await() == true) return
        // When purchases are unsupported, only a forced check shows the dialog, and then as not
        // purchased.
        if (!isPurchaseSupported(activity)) {
            if (forceCheck) manager.showPurchaseDialog(activity, false)
            return
        }
        val productFlow = PurchaseManagerAccess.getProductFlow()
        // forceCheck becomes the collector's showDialog flag.
        val collector = PurchaseCollector(manager, activity, forceCheck, scope)
        // Suspends until the collector cancels the scope.
        productFlow.collect(collector)
    }
}

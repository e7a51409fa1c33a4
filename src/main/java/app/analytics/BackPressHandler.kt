/*
 * Decides what a back press does on the offer page, checked in order: with a purchase it closes
 * the activity (when loading) or goes back, then reports the purchase close; for an interstitial
 * offer it closes with true, or goes back and then shows the interstitial; otherwise it closes
 * with false or goes back.
 */
package app.analytics

import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.OfferType
import kotlinx.coroutines.CoroutineScope

class BackPressHandler(
    val vm: OfferPageDataSource,
    val activity: AppCompatActivity,
    val loading: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.hasPurchase()) {
            if (loading) {
                vm.closeActivity(activity, false)
            } else {
                activity.onBackPressed()
            }
            vm.onPurchaseClose()
            return
        }
        if (vm.configRepository.getOfferType() == OfferType.OFFER_INTERSTITIAL) {
            if (loading) {
                vm.closeActivity(activity, true)
            } else {
                activity.onBackPressed()
                vm.showOfferInterstitial()
            }
        } else if (loading) {
            vm.closeActivity(activity, false)
        } else {
            activity.onBackPressed()
        }
    }
}

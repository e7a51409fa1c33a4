/*
 * Obtains an OfferPageDataSource for the activity and suspends until its prepare call returns.
 */
package app.dialog

import app.analytics.OfferPageDataSource
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity

class OfferPageSetupCoroutine(private val activity: OfferPageActivity) {

    suspend fun setup() {
        OfferPageDataSource.from(activity).prepare()
    }
}

/*
 * Creates the offer page data source for the activity and suspends until its sync call finishes.
 */
package app.dialog

import app.analytics.OfferPageDataSource
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity

class OfferPageSyncJob(private val activity: OfferOneTimePageActivity) {
    suspend fun run() {
        val dataSource = OfferPageDataSource.Companion.create(activity)
        dataSource.sync()
    }
}

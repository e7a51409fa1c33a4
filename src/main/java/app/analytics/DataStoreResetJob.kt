package app.analytics

import app.config.EnableSecondFlag
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences

/**
 * Sets the second flag in the stored preferences; every other field is kept.
 */
class DataStoreResetJob(private val manager: OfferPageDataSource) {
    suspend fun run() {
        manager.configRepository.application.zendaViaPreferences.updateData(EnableSecondFlag)
    }
}

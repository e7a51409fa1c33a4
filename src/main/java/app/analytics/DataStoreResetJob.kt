package app.analytics

import app.config.EnableSecondFlag
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.getPreferencesDataStore

/**
 * Replaces the whole preferences data store content with a fresh EnableSecondFlag.
 */
class DataStoreResetJob(private val manager: OfferPageDataSource) {
    suspend fun run() {
        getPreferencesDataStore(manager.repository.application).updateData { EnableSecondFlag() }
    }
}

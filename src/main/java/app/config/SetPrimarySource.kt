package app.config

import app.data.DataSource
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetPrimarySource(val source: DataSource) :
    suspend (Preferences) -> Preferences {
    /**
     * Meant to be passed as a suspend updater; only primarySource changes and other fields carry
     * over.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(primarySource = source)
    }
}

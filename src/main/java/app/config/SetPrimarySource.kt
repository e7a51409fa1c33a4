package app.config

import org.threeten.bp.LocalDateTime
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetPrimarySource(val source: LocalDateTime) :
    suspend (Preferences) -> Preferences {
    /**
     * Meant to be passed as a suspend updater; only appFirstLaunchTime changes and other fields carry
     * over.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(appFirstLaunchTime = source)
    }
}

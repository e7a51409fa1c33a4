package app.config

import org.threeten.bp.LocalDateTime
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetSourceThirteen(val source: LocalDateTime) :
    suspend (Preferences) -> Preferences {
    /**
     * Only offerOneTimeEndTime changes; other sources and fields carry over unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(offerOneTimeEndTime = source)
    }
}

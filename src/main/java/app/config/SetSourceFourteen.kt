package app.config

import org.threeten.bp.LocalDateTime
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetSourceFourteen(val source: LocalDateTime) :
    suspend (Preferences) -> Preferences {
    /**
     * Only interstitialLastTimeShown changes; other sources and fields carry over unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(interstitialLastTimeShown = source)
    }
}

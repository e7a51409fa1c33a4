package app.config

import org.threeten.bp.LocalDateTime
import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetSecondarySource(val source: LocalDateTime) :
    suspend (Preferences) -> Preferences {
    /**
     * Only offerPageLastLaunchTime changes; primarySource and other fields are left unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(offerPageLastLaunchTime = source)
    }
}

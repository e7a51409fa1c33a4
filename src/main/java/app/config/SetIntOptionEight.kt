package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetIntOptionEight(val value: Int) :
    suspend (Preferences) -> Preferences {
    /**
     * Stores the value as given in offerPageLaunchCountDayTwo, with no range check.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(offerPageLaunchCountDayTwo = value)
    }
}

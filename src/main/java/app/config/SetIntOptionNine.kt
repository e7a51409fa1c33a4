package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetIntOptionNine(val value: Int) :
    suspend (Preferences) -> Preferences {
    /**
     * Stores the value as given in offerPageLaunchCountDayThree, with no range check.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(offerPageLaunchCountDayThree = value)
    }
}

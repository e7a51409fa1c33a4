package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

/**
 * Stores an Int that invoke writes as given into displayRateUsSessionCounter on a copy of the
 * preferences.
 */
class SetIntOptionTen(val value: Int) :
    suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(displayRateUsSessionCounter = value)
    }
}

package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetIntOptionTwelve(val value: Int) :
    suspend (Preferences) -> Preferences {
    /**
     * Stores the value as given in offerOneTimeStartSessionCounter, with no range check.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(offerOneTimeStartSessionCounter = value)
    }
}

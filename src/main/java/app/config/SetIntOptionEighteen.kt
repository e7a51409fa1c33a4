package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetIntOptionEighteen(val value: Int) :
    suspend (Preferences) -> Preferences {
    /**
     * The field written here is intOptionSeventeen; other fields carry over unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(intOptionSeventeen = value)
    }
}

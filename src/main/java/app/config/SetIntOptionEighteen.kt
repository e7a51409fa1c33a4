package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

class SetIntOptionEighteen(val value: Int) :
    suspend (Preferences) -> Preferences {
    /**
     * The field written here is postponedLaunchRoutSessions; other fields carry over unchanged.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(postponedLaunchRoutSessions = value)
    }
}

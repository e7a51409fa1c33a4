package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

/**
 * Returns a copy of the preferences with resetFlag set to false; all other fields carry over.
 */
object ResetPreferences : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(resetFlag = false)
    }
}

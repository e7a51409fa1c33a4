package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

object EnableFirstFlag : suspend (Preferences) -> Preferences {
    /**
     * Sets homeActivityLaunched to true; running it again gives the same result.
     */
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(homeActivityLaunched = true)
    }
}

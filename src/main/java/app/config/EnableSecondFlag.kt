/*
 * Returns a copy of the preferences with secondFlag set to true, so applying it twice gives the
 * same result.
 */
package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences

object EnableSecondFlag : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.copy(secondFlag = true)
    }
}

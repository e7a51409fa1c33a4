/*
 * Wraps a PrimaryConfig so that it can be passed as a suspend preferences updater.
 */
package app.config

import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.PrimaryConfig

class SetPrimaryConfig(val config: PrimaryConfig) :
    suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        // Only primaryConfig is replaced; the copy keeps every other field as it was.
        return preferences.copy(primaryConfig = config)
    }
}

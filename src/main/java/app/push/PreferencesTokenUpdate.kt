package app.push

import com.zendavia.jedy_core_sdk.data.models.Preferences

// Delegate intended to update [Preferences] with new [token]
internal class PreferencesTokenUpdate(private val token: String) :
	suspend (Preferences) -> Preferences {
	// Creating a copy of [prefs] that holds the new [token]
	override suspend fun invoke(prefs: Preferences) = prefs.copy(fcmToken = token)
}

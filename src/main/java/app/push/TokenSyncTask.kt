package app.push

import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.providers.firebase.JedyMessagingService

/**
 * Token synchronization runner class
 */
internal class TokenSyncTask(private val service: JedyMessagingService, private val token: String) {
	/**
	 * Runs synchronization process in suspend mode
	 */
	suspend fun run() {
		// The new token is stored in the SDK's preferences.
		service.zendaViaPreferences.updateData(PreferencesTokenUpdate(token))
	}
}

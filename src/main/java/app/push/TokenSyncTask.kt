package app.push

import com.zendavia.jedy_core_sdk.providers.firebase.JedyMessagingService

/**
 * Token synchronization runner class
 */
internal class TokenSyncTask(private val service: JedyMessagingService, private val token: String) {
	/**
	 * Runs synchronization process in suspend mode
	 */
	suspend fun run() {
		// The update is applied through the lazily created messaging instance, so the first sync
		// creates it.
		service.messagingLazy.value.a(PreferencesTokenUpdate(token))
	}
}

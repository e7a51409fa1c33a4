/*
 * Handles push messages. A received message that carries a notification payload is shown through a
 * NotificationHelper built on first use. Each new token is passed to TokenSyncTask on a shared
 * coroutine scope. Both lazies use NONE mode, which adds no locking around their first access.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.push.TokenSyncTask
import com.zendavia.jedy_core_sdk.app.text.autocomplete.FileQueryCoroutine
import com.zendavia.jedy_core_sdk.app.text.autocomplete.NotificationHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

public class JedyMessagingService : FirebaseMessagingService() {

    private val messagingLazy: Lazy<JedyMessagingService>
    private val notificationHelperLazy: Lazy<NotificationHelper>

    init {
        // This defers building the helper until the first notification, after the service object
        // is fully constructed.
        messagingLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
            this
        }
        notificationHelperLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
            NotificationHelper(
                messagingLazy.value
            )
        }
    }
    public override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.notification
        // Data-only messages carry no notification and show nothing, and a missing title or body
        // becomes an empty string.
        if (notification != null) {
            notificationHelperLazy.value.showNotification(
                title = notification.title ?: "",
                subtitle = notification.body ?: ""
            )
        }
    }

    public override fun onNewToken(token: String) {
        super.onNewToken(token)
        FileQueryCoroutine.scope.launch {
            TokenSyncTask(this@JedyMessagingService, token).run()
        }
    }
}

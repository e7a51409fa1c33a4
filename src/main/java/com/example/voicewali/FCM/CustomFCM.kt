/*
 * Turns each incoming push message into a notification task and runs that task at once on the
 * calling thread. It also stores any refreshed push token through the SDK's preferences store.
 */
package com.example.voicewali.FCM

import android.net.Uri
import app.notification.TaskRunnable
import app.push.PreferencesTokenUpdate
import com.zendavia.jedy_core_sdk.app.text.autocomplete.FileQueryCoroutine
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * Receives the app's push messages and posts each one as a custom notification; the message's
 * "type" names the screen a tap opens.
 */
class CustomFCM : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Data payload keys win over the notification payload, and if both are missing the title
        // or text is null. Example: data {title: Hi} with notification body Ok gives title Hi,
        // text Ok, image Uri.EMPTY and type SPLASH.
        val title = data["title"] ?: message.notification?.title
        val text = data["body"] ?: message.notification?.body
        val image = data["image"]
        TaskRunnable(
            this,
            data["icon"] ?: "",
            title,
            text,
            if (image.isNullOrEmpty()) Uri.EMPTY else Uri.parse(image),
            data["type"] ?: "SPLASH"
        ).run()
    }

    /** This service takes the messaging events, so it hands a new token to the SDK's store. */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The write is launched on a coroutine, so onNewToken returns before the token is stored.
        FileQueryCoroutine.scope.launch { zendaViaPreferences.updateData(PreferencesTokenUpdate(token)) }
    }

    companion object {
        /** Ids of posted notifications, so each one gets its own. */
        @JvmField
        val notificationCounter = AtomicInteger(0)
    }
}

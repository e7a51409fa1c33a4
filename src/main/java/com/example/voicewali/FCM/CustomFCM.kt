package com.example.voicewali.FCM

import android.net.Uri
import app.notification.TaskRunnable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives the app's push messages and posts each one as a custom notification; the message's
 * "type" names the screen a tap opens.
 */
class CustomFCM : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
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

    companion object {
        /** Ids of posted notifications, so each one gets its own. */
        @JvmField
        val notificationCounter = AtomicInteger(0)
    }
}

/*
 * Posts one notification per call with the given title and text. On Android 8 and later it creates
 * the channel first, and it adds a tap action only when the app has a launch intent.
 */
package com.zendavia.jedy_core_sdk.app.text.autocomplete

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Posts the SDK's plain push notifications; a tap opens the app's launch activity.
 */
class NotificationHelper(private val context: Context) {

    private val manager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(title: String, subtitle: String) {
        // Creating a channel that already exists again does not reset the importance the user may
        // have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setAutoCancel(true)
        if (launchIntent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, refreshed with the newest launch intent.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // The id is the time in milliseconds cut to its low 32 bits, so it can be negative, and
        // two posts in the same millisecond replace each other.
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "jedy_push"
        const val CHANNEL_NAME = "Notifications"
    }
}

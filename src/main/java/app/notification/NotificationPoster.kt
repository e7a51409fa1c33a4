/*
 * Builds and posts a notification with a custom layout when run; TaskRunnable posts it onto the
 * main looper. The type decides the extra on the tap intent. Two RemoteViews, a collapsed one and
 * an expanded one, get the title and text, coloured to match night mode. One NotificationCompat
 * builder carries both views, and on Android O and later a high-importance channel named after the
 * title is created for it. Picasso loads imageUrl into the icon slot of both views and imageUri
 * into the feature slot of the expanded view, and each load is handed the notification id. The
 * notification is posted directly only when imageUri is Uri.EMPTY.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.voicewali.R.color
import com.example.voicewali.R.id
import com.example.voicewali.R.layout
import com.example.voicewali.R.mipmap
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class NotificationPoster(private val type:String, private val context: Context, private val title: String, private val text:String,private val imageUrl:String, private val notificationId: Int, private val imageUri: Uri?) :
    Runnable {
    override fun run() {
        // Any type outside the four listed names, such as "PROMO", opens the activity with
        // "SPLASH".
        val i = when(type) {
            "STATUS" -> Intent(context, WaliStartingActivity::class.java)
                .putExtra("NotificationType", "STATUS")
            "RECORDER" -> Intent(context,WaliStartingActivity::class.java)
                .putExtra("NotificationType","RECORDER")
            "TRANSLATION" -> Intent(context, WaliStartingActivity::class.java)
                .putExtra("NotificationType", "TRANSLATION")
            "IN_APP_PURCHASE" -> Intent(context, WaliStartingActivity::class.java)
                .putExtra("NotificationType", "IN_APP_PURCHASE")
            else -> Intent(context, WaliStartingActivity::class.java)
                .putExtra("NotificationType","SPLASH")
        }
        // Stays null below Android O, where no channel is created.
        var notificationChannel_High: NotificationChannel? = null

        // The notification's id is the request code, so each notification has its own
        // PendingIntent with its own screen; FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId, i, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )


        val customNotificationView = RemoteViews(
            context
                .packageName, layout.app_notification_layout
        )
        val smallNotificationView = RemoteViews(
            context
                .packageName, layout.app_notification_layout_small
        )


        // uiMode is masked down to its night bits. UI_MODE_NIGHT_YES gives white title and
        // description on both layouts, and any other value gives black.
        val nightModeFlags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // Dark mode is active
            customNotificationView.setTextColor(id.tv_title,ContextCompat.getColor(context, color.white))
            customNotificationView.setTextColor(id.tv_short_desc,ContextCompat.getColor(context, color.white))
            smallNotificationView.setTextColor(id.tv_title,ContextCompat.getColor(context, color.white))
            smallNotificationView.setTextColor(id.tv_short_desc,ContextCompat.getColor(context, color.white))

        } else {
            // Light mode is active

            smallNotificationView.setTextColor(id.tv_title,ContextCompat.getColor(context, color.black))
            smallNotificationView.setTextColor(id.tv_short_desc,ContextCompat.getColor(context, color.black))
            customNotificationView.setTextColor(id.tv_title,ContextCompat.getColor(context, color.black))
            customNotificationView.setTextColor(id.tv_short_desc,ContextCompat.getColor(context, color.black))
        }







        // The text goes onto both layouts before any builder.build() below, so every built
        // notification carries it.
        customNotificationView.setTextViewText(id.tv_title, title)
        customNotificationView.setTextViewText(id.tv_short_desc, text)
        smallNotificationView.setTextViewText(id.tv_title, title)
        smallNotificationView.setTextViewText(id.tv_short_desc, text)

        // The title doubles as the channel id, so the channel created below has to use the same
        // string. Each distinct title therefore gets its own channel.
        val builder = NotificationCompat.Builder(
            context,
            title
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.also {
            it.setSound(soundUri)
        }


        builder.also {
            it.setSmallIcon(mipmap.ic_launcher)
        }
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // Later notify calls for the same id, such as when an image finishes loading, update the
        // notification without alerting again.
        builder.setOnlyAlertOnce(true)
        builder.setCustomContentView(smallNotificationView)
        builder.setCustomBigContentView(customNotificationView)

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification is shown only on an existing channel, so the channel
            // is created here before anything is posted, with the title as both its id and its
            // name.
            notificationChannel_High = NotificationChannel(title, title, NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(notificationChannel_High)
        }
        // An empty imageUrl hides the icon in both layouts. Otherwise each layout gets its own
        // Picasso load, each with its own builder.build() made at this point, before any feature
        // image is set.
        if (imageUrl.isNotEmpty()) {
            Picasso.get().load(imageUrl)
                .into(
                    smallNotificationView,
                    id.iv_icon,
                    notificationId,
                    builder.build()
                )
            Picasso.get().load(imageUrl).into(customNotificationView, id.iv_icon, notificationId, builder.build())
        } else {
            smallNotificationView.setViewVisibility(id.iv_icon, View.GONE)
            customNotificationView.setViewVisibility(id.iv_icon, View.GONE)
        }
        // The feature view is set to GONE here on every path, before the branch below.
        customNotificationView.setViewVisibility(id.iv_feature, View.GONE)
        // Only Uri.EMPTY posts directly here. Any other value, null included, leaves the posting
        // to the Picasso request below.
        if (imageUri == Uri.EMPTY) {
            customNotificationView.setViewVisibility(id.iv_feature, View.GONE)
            manager.notify(notificationId, builder.build())

        }else
        {
            // The callback is handed the expanded view, the manager, the same id and the builder,
            // and Picasso receives it along with the load.
            val packageTarget: Callback = NotificationImageCallback().apply {
               remoteViews = customNotificationView
               notificationManager = manager
               notificationId = this@NotificationPoster.notificationId
               notificationBuilder = builder
            }

            val notification = builder.build()

            // The notification built just above is the one Picasso is given for this id once the
            // feature image is set.
            Picasso.get()
                .load(imageUri)
                .into(
                    customNotificationView,
                    id.iv_feature,
                    notificationId,
                    notification, null, packageTarget
                )


        }


    }
}

/*
 * Picasso callback whose four fields the caller sets before loading. Both outcomes set the feature
 * image's visibility on the RemoteViews and then post the notification under notificationId.
 */
package app.notification

import android.app.NotificationManager
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.example.voicewali.R
import com.squareup.picasso.Callback

/**
 * Shows the feature image once Picasso has put it into the expanded view; on failure the image
 * stays hidden and the notification is posted without it.
 */
class NotificationImageCallback : Callback {

    var remoteViews: RemoteViews? = null
    var notificationManager: NotificationManager? = null
    var notificationId: Int = 0
    var notificationBuilder: NotificationCompat.Builder? = null

    override fun onSuccess() {
        remoteViews?.setViewVisibility(R.id.iv_feature, View.VISIBLE)
        post()
    }

    override fun onError(e: Exception?) {
        remoteViews?.setViewVisibility(R.id.iv_feature, View.GONE)
        post()
    }

    private fun post() {
        // With no builder nothing is posted; otherwise the post replaces any notification already
        // shown under the same id.
        val builder = notificationBuilder ?: return
        notificationManager?.notify(notificationId, builder.build())
    }
}

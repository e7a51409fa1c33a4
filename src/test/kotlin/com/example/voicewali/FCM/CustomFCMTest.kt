package com.example.voicewali.FCM

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.R
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's push service: a message becomes a notification whose tap opens its feature. */
@RunWith(RobolectricTestRunner::class)
class CustomFCMTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun clear() {
        AppPreferences.instance = null
        MapCache.cache.clear()
    }

    private fun deliver(data: Map<String, String>) {
        val service = Robolectric.buildService(CustomFCM::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data, null))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recorderMessageIsPostedAndItsTapOpensTheRecorderPage() {
        deliver(mapOf("title" to "Record your voice", "body" to "New effects", "type" to "RECORDER"))

        val posted = shadowOf(manager).allNotifications.single()
        val shown = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("Record your voice", shown.findViewById<TextView>(R.id.tv_title).text.toString())

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(WaliStartingActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(WaliStartingActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = generateSequence { shadowOf(app).nextStartedActivity }.last()
        splash.destroy()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, home.get().binding.viewPager.currentItem)
        home.destroy()
    }

    @Test
    fun messageWithoutTextPostsNothing() {
        deliver(mapOf("title" to "Only a title"))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}

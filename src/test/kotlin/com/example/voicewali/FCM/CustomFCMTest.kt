/*
 * Drives CustomFCM as the messaging library would: a data map is delivered as a RemoteMessage, the
 * main looper runs, and the posted notifications are read from the notification manager's shadow.
 * tapOpensPage follows a notification's content intent through WaliStartingActivity to
 * MainActivity and returns the page the pager shows. Other tests cover the topic subscription made
 * at start-up, the hand-off of a new token to the SDK store, and a message with no body.
 * Preferences and MapCache are cleared after each test so one test's state cannot steer the next.
 */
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
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        // A fresh service is created for each message; idling afterwards runs work it posted to
        // the main thread before notifications are read.
        val service = Robolectric.buildService(CustomFCM::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data, null))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tap of the notification with this title, through the splash to the home page it opens. */
    private fun tapOpensPage(title: String): Int {
        // Notifications are told apart by inflating their custom content view and reading
        // tv_title; single fails if none, or more than one, carries the title.
        val posted = shadowOf(manager).allNotifications.single {
            it.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tv_title).text.toString() == title
        }
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap must land on the splash, not straight on the home screen.
        assertEquals(WaliStartingActivity::class.java.name, tap.component?.className)
        // What the screens before asked for is behind.
        while (shadowOf(app).nextStartedActivity != null) continue
        val splash = Robolectric.buildActivity(WaliStartingActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The sequence comes newest first, so last is the first screen the splash started, its
        // route; it throws if the splash started nothing.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.last()
        splash.destroy()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The page index is read before the home screen is destroyed.
        return home.get().binding.viewPager.currentItem.also { home.destroy() }
    }

    @Test
    fun twoMessagesArePostedAndEachTapOpensItsOwnPage() {
        deliver(mapOf("title" to "Record your voice", "body" to "New effects", "type" to "RECORDER"))
        deliver(mapOf("title" to "Translate", "body" to "New languages", "type" to "TRANSLATION"))
        assertEquals(2, shadowOf(manager).allNotifications.size)

        // Worked through both notifications: RECORDER must open page 3 and TRANSLATION page 2, so
        // two notifications posted one after another keep separate taps.
        assertEquals(3, tapOpensPage("Record your voice"))
        assertEquals(2, tapOpensPage("Translate"))
    }

    @Test
    fun theStartSubscribesToTheAppsTopic() {
        // The server's part: this device starts with no subscription.
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribedTopics.clear()
        // The subscription can land after launch returns, so the check polls instead of reading
        // once.
        StartApp.launch(app)
        StartApp.idleUntil { "voice_wali" in messaging.subscribedTopics }
        // Exactly one topic: a start that also subscribed to any other topic fails here.
        assertEquals(setOf("voice_wali"), messaging.subscribedTopics)
    }

    @Test
    fun aNewTokenReachesTheSdkStore() {
        Robolectric.buildService(CustomFCM::class.java).create().get().onNewToken("token-2")
        // The token reaches the SDK's preferences asynchronously; each poll reads the flow's first
        // current value.
        StartApp.idleUntil { runBlocking { app.zendaViaPreferences.data.first().fcmToken } == "token-2" }
        assertEquals("token-2", runBlocking { app.zendaViaPreferences.data.first().fcmToken })
    }

    @Test
    fun messageWithoutTextPostsNothing() {
        // A title alone, with no body: nothing may be posted.
        deliver(mapOf("title" to "Only a title"))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}

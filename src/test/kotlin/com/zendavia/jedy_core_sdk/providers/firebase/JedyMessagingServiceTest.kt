/*
 * Drives the messaging service directly under Robolectric and checks three outcomes: a message
 * with a notification posts exactly one system notification, a data-only message posts none, and a
 * new token is written to the zendaViaPreferences store. Each test reads the shadow
 * NotificationManager or the preferences flow after the call. The token test polls because the
 * write can finish after onNewToken returns.
 */
package com.zendavia.jedy_core_sdk.providers.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JedyMessagingServiceTest {

    /**
     * JUnit creates a new class instance for each test, so every test gets a freshly created
     * service and a clean notification list.
     */
    private val service = Robolectric.buildService(JedyMessagingService::class.java).create().get()
    private val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun messageWithNotificationIsPosted() {
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Hello", null)))

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE))
        // The notification was built with a null body, and the test expects the text extra to be
        // the empty string rather than missing.
        assertEquals("", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        service.onMessageReceived(RemoteMessage(mapOf("k" to "v"), null))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsStored() {
        service.onNewToken("token-1")

        val deadline = System.currentTimeMillis() + 5000
        var stored: String? = null
        // Polls for up to 5000 ms in 50 ms steps and stops as soon as the token matches; if the
        // deadline passes first, the assert below fails with the last value read.
        while (stored != "token-1" && System.currentTimeMillis() < deadline) {
            stored = runBlocking { service.zendaViaPreferences.data.first().fcmToken }
            if (stored != "token-1") Thread.sleep(50)
        }
        assertEquals("token-1", stored)
    }
}

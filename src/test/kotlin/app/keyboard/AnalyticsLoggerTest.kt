/*
 * Checks that AnalyticsLogger logs an event named by its title, with the second argument in the
 * bundle under that same key. It also checks that a null title logs nothing.
 */
package app.keyboard

import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {

    @Test
    fun titleIsEventNameAndKeyAndNullTitleIsDropped() {
        val analytics = FirebaseAnalytics.getInstance()
        // Counted first, so events that earlier tests logged through the same instance are dropped
        // before the assertions.
        val before = analytics.loggedEvents.size
        val logger = AnalyticsLogger(ApplicationProvider.getApplicationContext<AndroidApplicationClass>(), analytics)

        logger.logEvent(null, "ignored")
        logger.logEvent("keyboard_open", "settings")

        val events = analytics.loggedEvents.drop(before)
        assertEquals(1, events.size)
        assertEquals("keyboard_open", events[0].first)
        assertEquals("settings", events[0].second.getString("keyboard_open"))
    }
}

/*
 * Checks how analytics events fan out to sinks. One test installs its own AnalyticsManager with
 * two sink types and logs through AnalyticsHolder.logger; the other reads the manager the
 * application set up.
 */
package app.analytics

import analytics.AnalyticsManager
import analytics.AnalyticsSinkType
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.analytics.SdkRegistry

@RunWith(RobolectricTestRunner::class)
class AnalyticsHolderTest {

    @Test
    fun eventReachesEachSinkAndLoggerDropsItsEvents() {
        val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass
        val manager = AnalyticsManager(app, arrayListOf(AnalyticsSinkType.EVENT_LOGGER, AnalyticsSinkType.JEDY_WORKER))
        // Installed as the shared instance so AnalyticsHolder.logger routes through it.
        AnalyticsManager.INSTANCE = manager
        // Counted first, so only this test's Firebase events are compared.
        val firebaseBefore = FirebaseAnalytics.getInstance(app).loggedEvents.size

        AnalyticsHolder.logger.logEvent("inapp_toolbar_btn_clicked")
        AnalyticsHolder.logger.logEvent("ad_impression")
        // Joins every child job of the manager's scope, so sends launched there finish before the
        // sinks are read.
        runBlocking { manager.scope.coroutineContext[Job]!!.children.toList().joinAll() }

        val firebase = FirebaseAnalytics.getInstance(app).loggedEvents.drop(firebaseBefore).map { it.first }
        assertEquals(listOf("inapp_toolbar_btn_clicked"), firebase)
        val jedy = SdkRegistry.client!!.trackedEvents.map { it.first }.sorted()
        // Sorted because the sinks' jobs may finish in either order; this sink gets both events,
        // while Firebase got one.
        assertEquals(listOf("ad_impression", "inapp_toolbar_btn_clicked"), jedy)
    }

    @Test
    fun appStartsWithTheConfiguredSinksOnly() {
        // analytics_providers defaults to event_logger: only Firebase gets the event.
        val manager = AnalyticsManager.INSTANCE!!
        assertEquals(1, manager.adapters.size)
        assertEquals("EventLogger", manager.adapters[0].javaClass.simpleName)
    }
}

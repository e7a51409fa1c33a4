/*
 * Opens a host activity that adds one fragment, and expects a screen_view event named after each,
 * plus the activity recorded as the current one.
 */
package app.analytics

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {

    class HostScreen : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, since AppCompat screens need an AppCompat theme when
            // created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = 1 })
            // Added only on a first create: after recreation the fragment manager restores it, and
            // adding again would make two.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(1, PageScreen()).commit()
        }
    }

    class PageScreen : Fragment()

    @Test
    fun startedScreensAreLoggedAsScreenViews() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val before = firebase.loggedEvents.size
        val activity = Robolectric.buildActivity(HostScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val deadline = System.currentTimeMillis() + 5000
        /**
         * Waits on wall time only, up to five seconds, for at least two new events.
         */
        while (firebase.loggedEvents.size - before < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val screens = firebase.loggedEvents.drop(before).filter { it.first == "screen_view" }
            .map { it.second.getString("screen_name") }.sorted()
        assertEquals(listOf("HostScreen", "PageScreen"), screens)
        assertSame(activity, AnalyticsManager.currentActivity?.get())
    }
}

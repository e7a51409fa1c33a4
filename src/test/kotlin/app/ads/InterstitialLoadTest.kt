/*
 * Checks that a failed interstitial load surfaces as an exception carrying the ad error's message.
 */
package app.ads

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialLoadTest {
    @After
    fun answerWithAds() {
        StandInAds.failure = null
    }

    @Test
    fun aFailedLoadEndsTheWaitWithTheErrorMessage() {
        StandInAds.failure = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        var outcome: Result<Any>? = null
        // Unconfined runs the coroutine on the test thread up to its first suspension. Idling the
        // main looper then delivers the load result and resumes it, filling outcome.
        CoroutineScope(Dispatchers.Unconfined).launch {
            outcome = runCatching { loadInterstitial(ApplicationProvider.getApplicationContext(), "unit") }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // outcome!! fails if the coroutine never finished.
        assertEquals("No fill.", outcome!!.exceptionOrNull()!!.message)
    }
}

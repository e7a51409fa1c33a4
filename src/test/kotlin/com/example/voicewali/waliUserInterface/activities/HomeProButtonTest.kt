/*
 * Launches MainActivity and drains the activities started during its launch. It then taps the pro
 * button and checks that the next activity started is the SDK's OfferPageActivity, with
 * EXTRA_MANUAL_START set.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's "pro" button opens the SDK's offer page as a manual start. */
@RunWith(RobolectricTestRunner::class)
class HomeProButtonTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun clear() {
        AppPreferences.instance = null
        // MapCache is static, so it is emptied to keep one test's entries out of the next.
        MapCache.cache.clear()
    }

    @Test
    fun proOpensTheOfferPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null, so this empties the queue and the next read
        // sees only the tap's start.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        controller.get().binding.userPro.performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OfferPageActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra(OfferPageActivity.EXTRA_MANUAL_START, false))
        controller.destroy()
    }
}

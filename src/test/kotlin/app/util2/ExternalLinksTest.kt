/*
 * Calls ExternalLinks.openStoreUrl on a bare activity and reads back the intent it started from
 * Robolectric. The test checks that a chooser wraps a plain-text send carrying the link.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The toolbar's share item hands the store link to the system share sheet. */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {

    @Test
    fun shareOffersTheStoreLinkThroughTheChooser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(ExternalLinks.openStoreUrl(activity, "https://store.example/details?id=app", ""))

        // nextStartedActivity returns the chooser itself, so the send intent has to be unwrapped
        // from its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The inner intent is read through the untyped getParcelableExtra overload, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertEquals("https://store.example/details?id=app", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

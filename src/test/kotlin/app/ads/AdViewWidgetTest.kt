/*
 * Builds the ad widget from a hand-made attribute set inside a bare activity and waits for the ad
 * view it places as its child. adSlot installs a fresh AdsViewModel as AdsManager.admobProvider
 * before the widget is built, and clear() removes it along with the screen.
 */
package app.ads

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.manager.AdsManager
import app.config.PreferenceUpdaterProvider
import com.example.voicewali.R
import com.google.android.gms.ads.AdSize
import com.google.android.ads.nativetemplates.TemplateView
import com.zendavia.jedy_core_sdk.providers.ads.ui.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AdViewWidgetTest {
    /**
     * Kept so clear() can close whichever screen the test built.
     */
    private var screen: ActivityController<AppCompatActivity>? = null

    @After
    fun clear() {
        // Closing the screen ends the slot's collection of the settings store.
        screen?.pause()?.stop()?.destroy()
        AdsManager.admobProvider = null
    }

    private fun adSlot(type: String, size: String, unit: String): Pair<AppCompatActivity, AdView> {
        // Only created here: the widget is attached first, and the screen is started and resumed
        // after.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        screen = controller
        val activity = controller.get()
        AdsManager.admobProvider = AdsViewModel(activity.application, PreferenceUpdaterProvider.getInstance())
        // The widget as a layout declares it.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ad_type, type)
            .addAttribute(R.attr.ad_size, size)
            .addAttribute(R.attr.ad_unit, unit)
            .build()
        val slot = AdView(activity, attrs)
        activity.setContentView(FrameLayout(activity).apply { addView(slot) })
        // Started and resumed once the widget is in the content view, so it is attached to a live
        // screen.
        controller.start().resume()
        return activity to slot
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most five seconds of wall time, idling the main looper between 20 ms sleeps. On
        // timeout it returns quietly, and the assertions after it fail instead.
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWidgetShowsABannerFromItsAttributes() {
        // A large banner of the main slot.
        val (_, slot) = adSlot(type = "0", size = "1", unit = "0")
        waitFor { slot.getChildAt(0) is com.google.android.gms.ads.AdView }

        val banner = slot.getChildAt(0) as com.google.android.gms.ads.AdView
        // The widget is expected to hold exactly one child, the loaded banner.
        assertEquals(1, slot.childCount)
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId)
        assertEquals(AdSize.LARGE_BANNER, banner.adSize)
        // The banner's first child is expected to be a text view.
        assertTrue(banner.getChildAt(0) is TextView)
    }

    @Test
    fun theWidgetShowsANativeAdFromItsAttributes() {
        val (_, slot) = adSlot(type = "1", size = "0", unit = "2")
        waitFor { slot.getChildAt(0) is TemplateView }

        assertEquals(1, slot.childCount)
        val headline = (slot.getChildAt(0) as TemplateView).b.headlineView as TextView
        // A filled headline shows the native ad's content was bound into the template.
        assertTrue(headline.text.isNotEmpty())
    }
}

/*
 * A Robolectric test that goes from an app start to the keyboard's drawn theme: the config is set
 * online, this keyboard is enabled and picked, the splash runs until the ads are initialized, and
 * home is built on its themes page. Rows are found by theme, holder scrolls and lays out to reach
 * a view holder, and pick taps the gradient card and returns what it started. Four picks check
 * which ones go through the interstitial, then the try-out's Apply stores the theme, home shows it
 * ticked, and a started keyboard draws its background. Setup and teardown reset the click
 * throttle, interstitial and ad statics.
 */
package com.example.voicewali.waliUserInterface.fragments.themeFragments

import com.example.voicewali.StartApp
import adapters.ListItem
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.ids.DrawableRes
import app.keyboard.AppPreferences
import app.support.MapCache
import app.ui.ThemeViewHolder
import com.example.voicewali.StartKeyboard
import com.example.voicewali.models.MyThemeModel
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.ClickThrottle
import java.time.Duration

/** The themes page in home: a tapped card opens on the try-out screen, whose Apply the keyboard then shows. */
@RunWith(RobolectricTestRunner::class)
class AllThemesFragmentTest {
    /**
     * A spec that forces the size: exactly(1920) makes the decor exactly 1920 pixels tall.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Set only at the end of the test; clear destroys its controller if it was started.
     */
    private var keyboard: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        // A zero last-click time keeps the first pick from being dropped as too close to an
        // earlier test's click.
        ClickThrottle.lastClickTime = 0
        // A new start of the app has no interstitial loaded yet.
        InterstitialAdHelper.interstitialAd = null
        InterstitialAdHelper.isLoaded = false
        InterstitialAdHelper.isLoading = false
        InterstitialAdHelper.shouldShowWhenLoaded = false
    }

    @After
    fun clear() {
        keyboard?.controller?.destroy()
        AppPreferences.instance = null
        MapCache.cache.clear()
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        AdManager.dialog = null
        AdManager.instance = null
        AdManager.currentActivity = null
    }

    /**
     * A new AppPreferences each call reads what is stored at that moment.
     */
    private fun stored() = AppPreferences(app).preferences

    /**
     * A card counts as chosen when its selection mark is visible.
     */
    private fun ThemeViewHolder.checked() = binding.dImgtrSelected.visibility == View.VISIBLE

    @Test
    fun everySecondPickGoesThroughTheInterstitialAndTheTryOutsApplyIsWhatTheKeyboardShows() {
        // The app's start fetches the config (unless this process already has): a theme-click
        // interstitial on every second pick, and home's pages load an interstitial.
        StartApp.online(app)
        keyboardEnabledAndPicked()
        val splash = Robolectric.buildActivity(WaliStartingActivity::class.java).setup()
        // Polls up to 501 times, 10 ms apart, about five seconds, until the ads are initialized;
        // the idle after it runs what that start posted.
        for (i in 0..500) { shadowOf(Looper.getMainLooper()).idle(); if (AdsManager.initialized) break; Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
        // The splash is destroyed and home is built directly, not from the intent the splash
        // starts.
        splash.destroy()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<AllThemesFragment>().single()
        val list = page.binding!!.rcTheme
        // Items that are not a ListItem of a MyThemeModel become null, so indexes still match
        // adapter positions.
        val rows = page.themeAdapter!!.items.map { (it as? ListItem)?.item as? MyThemeModel }
        // The gradient theme with id 2 is the one picked; the solid theme with id 0 is the one
        // ticked before anything is applied.
        val gradient = rows.indexOfFirst { it?.fragmentString == "GradientFragment" && it.themeId == 2 }
        val solid = rows.indexOfFirst { it?.fragmentString == "SolidFragment" && it.themeId == 0 }
        // Scrolls the row in, lets a second pass for the scroll, and lays the decor out at exact
        // size so the row is bound before its holder is read.
        fun holder(row: Int): ThemeViewHolder {
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.get().window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            return list.findViewHolderForAdapterPosition(row) as ThemeViewHolder
        }
        fun pick(): Intent? {
            // Drains earlier starts, so pick returns only what this tap started, or null when
            // nothing started.
            while (shadowOf(app).nextStartedActivity != null) continue
            holder(gradient).binding.sldItem.performClick()
            return shadowOf(app).nextStartedActivity
        }
        // Before any Apply, the solid theme 0 is the ticked one.
        assertTrue(holder(solid).checked())

        // Picks one to three open the try-out; the second goes through the interstitial, which
        // shows if home's start has loaded one and loads the next.
        assertEquals(ThemeCheckingActivity::class.java.name, pick()?.component?.className)
        pick()
        // Three seconds on the clock let the interstitial path finish before the try-out start is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(ThemeCheckingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(ThemeCheckingActivity::class.java.name, pick()?.component?.className)
        // The fourth shows the ad first, and the try-out once it is closed.
        assertNull(pick())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val tryOutIntent = shadowOf(app).nextStartedActivity!!
        // The try-out still opens, after the ad is closed by the passing clock.
        assertEquals(ThemeCheckingActivity::class.java.name, tryOutIntent.component?.className)
        // A pick alone leaves the keyboard's theme as it was.
        assertEquals(-1, stored().getInt("WaliSelectedTheme", -1))
        assertTrue(holder(solid).checked())

        // The try-out is built from the intent home sent, carrying the picked theme.
        val tryOut = Robolectric.buildActivity(ThemeCheckingActivity::class.java, tryOutIntent).setup()
        // The try-out's text field holds focus on start.
        assertTrue(tryOut.get().binding.mainTv.hasFocus())
        tryOut.get().binding.btnApply.performClick()
        // Apply finishes the try-out.
        assertTrue(tryOut.get().isFinishing)
        tryOut.destroy()
        // Pausing and resuming home makes it read the stored theme again, so the ticks move.
        controller.pause().resume()

        // Apply stored theme id 2 together with its fragment name.
        assertEquals(2, stored().getInt("WaliSelectedTheme", -1))
        assertEquals("GradientFragment", stored().getString("WaliSelectedFragment", null))
        assertTrue(holder(gradient).checked())
        assertTrue(!holder(solid).checked())
        controller.destroy()

        keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE)
        // Gradient theme 2 is drawn from bg_gradient_3 in the started keyboard's input view.
        assertEquals(DrawableRes.bg_gradient_3, shadowOf(keyboard!!.service.inputView!!.background).createdFromResId)
    }

    /** The device's side: this app's keyboard enabled and picked, as onboarding leaves it. */
    private fun keyboardEnabledAndPicked() {
        // The keyboard service's component names this app's input method.
        val service = ComponentName(app, WaliKeyboardService::class.java)
        shadowOf(app.getSystemService(InputMethodManager::class.java))
            .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, service.className, "Voice", null)))
        // The secure setting names it as the current keyboard, in the short flattened form.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
    }
}

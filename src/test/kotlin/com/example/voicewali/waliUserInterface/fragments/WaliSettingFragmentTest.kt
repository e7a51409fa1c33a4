/*
 * Robolectric tests that open home on its settings page, tap rows and check the checkboxes, the
 * stored preferences, the toast, a native ad and the input-method picker. The controller and page
 * are lazy, so each test builds the activity on first use, after @Before has cleared the
 * preferences instance; tests destroy the controller themselves. ShadowPicker stands in for the
 * input method manager and only records that the picker was asked for.
 */
package com.example.voicewali.waliUserInterface.fragments

import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.R
import com.example.voicewali.StartApp
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.voicewali.waliUserInterface.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowToast

/** Home's settings page: its rows switch the keyboard's options that the keyboard reads, and open the keyboard picker. */
@RunWith(RobolectricTestRunner::class)
class WaliSettingFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun freshPreferences() {
        // Dropped before the page is built, so each test's page starts from fresh preferences.
        AppPreferences.instance = null
    }

    @After
    fun clear() {
        AppPreferences.instance = null
        MapCache.cache.clear()
        MainActivity.initialIndex = 0
        // Only the ad test sets console values; clearing them keeps later tests on the default
        // config.
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    /**
     * Built on first access, with start index 4 so home opens on the settings page; the idle lets
     * the page attach.
     */
    private val controller by lazy {
        MainActivity.initialIndex = 4
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }
    private val page by lazy {
        controller.get().supportFragmentManager.fragments.filterIsInstance<WaliSettingFragment>().single()
    }

    @Test
    fun predictionRowTurnsPredictionOff() {
        // A new AppPreferences gives direct access to the stored values, separate from what the
        // page shows.
        val stored = AppPreferences(app).preferences
        assertTrue(page.binding.predictionCheckbox.isChecked)
        // Prediction starts on, so the row's tap turns it off.
        assertTrue(stored.getBoolean("prefPrediction", false))

        page.binding.predictionLayout.performClick()

        assertFalse(page.binding.predictionCheckbox.isChecked)
        assertFalse(stored.getBoolean("prefPrediction", true))
        // Kept over the defaults a later start writes.
        assertTrue(stored.getBoolean("WaliUserChangeSetting", false))
        controller.destroy()
    }

    @Test
    fun autocompletionNeedsPrediction() {
        // The first tap turns prediction off, so the autocompletion tap that follows has to be
        // refused.
        page.binding.predictionLayout.performClick()

        page.binding.autocompletionLayout.performClick()

        assertFalse(page.binding.autocompletionCheckbox.isChecked)
        assertFalse(AppPreferences(app).preferences.getBoolean("prefAutoComplate", false))
        // The refusal is told with the prediction error toast.
        assertEquals(app.getString(R.string.aws_prediction_error), ShadowToast.getTextOfLatestToast())
        controller.destroy()
    }

    @Test
    fun settingsTabShowsItsNativeAd() {
        // StartApp's config and its first launch intent open home as an app start would.
        FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
        val home = Robolectric.buildActivity(MainActivity::class.java, StartApp.launch(app).first()).setup()
        home.get().binding.bottomNavigation.selectedItemId = R.id.navSetting
        // Read again on each call, because the settings fragment exists only after the navigation
        // change is handled; null until then.
        val ad = { home.get().supportFragmentManager.fragments.filterIsInstance<WaliSettingFragment>().singleOrNull()?.binding?.adContainer }
        // Idles until the first child of the ad container is a NativeAdView.
        StartApp.idleUntil { ad()?.getChildAt(0) is NativeAdView }
        assertTrue(ad()!!.getChildAt(0) is NativeAdView)
        assertTrue(ad()!!.isShown)
        home.destroy()
    }

    /** The system's side: the input-method picker, which Robolectric does not record. */
    @Implements(InputMethodManager::class)
    class ShadowPicker : ShadowInputMethodManager() {
        @Implementation
        protected fun showInputMethodPicker() {
            shown = true
        }

        companion object {
            var shown = false
        }
    }

    @Test
    @Config(shadows = [ShadowPicker::class])
    fun disableKeyboardRowOpensTheInputMethodPicker() {
        // The flag is static and outlives a test, so it is reset first.
        ShadowPicker.shown = false
        // If the disable row is hidden, a tap on the key-preview row is expected to reveal it; the
        // next assertion fails otherwise.
        if (!page.binding.disableLayout.isShown) page.binding.keyPreviewLayout.performClick()
        assertTrue(page.binding.disableLayout.isShown)

        page.binding.disableLayout.performClick()

        assertTrue(ShadowPicker.shown)
        controller.destroy()
    }
}

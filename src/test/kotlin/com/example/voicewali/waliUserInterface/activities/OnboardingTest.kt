/*
 * Drives each first-run screen through Robolectric and checks which activity it starts next and
 * what it stores: the language screen, the intro pages, the keyboard enable screen and sheet, the
 * theme suggestion and the microphone permission. Most tests switch screens on or off by setting
 * AdsManager.appConfig directly. The route tests instead set remote config console values and run
 * a whole splash start through nextStartOpens. fresh() clears the preferences singleton, the click
 * throttle and the interstitial state, and clear() destroys every started activity and resets the
 * config, cache and console values, so no screen or flag carries over between tests.
 */
package com.example.voicewali.waliUserInterface.activities

import com.example.voicewali.StartApp
import android.Manifest
import android.app.LocaleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.keyboard.AppPreferences
import app.support.MapCache
import adapters.LanguageItem
import com.example.voicewali.models.LanguageSelection
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import util.ClickThrottle
import android.widget.TextView
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.R
import com.example.voicewali.models.AppConfig
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragmentTest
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLocaleManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The first-run screens, each started as the app starts it, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * MeasureSpec that forces a view to exactly size pixels; the tests lay out the window with it
     * so lists and pagers create their children.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every controller that start() builds, kept so clear() can destroy them after the test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun fresh() {
        // Drops the cached preferences object so each test reads storage afresh.
        AppPreferences.instance = null
        // A last click time of zero keeps the first tap of a test from being throttled.
        ClickThrottle.lastClickTime = 0
        // Resets the interstitial state so an ad loaded or pending in an earlier test does not
        // show in this one.
        InterstitialAdHelper.apply { isLoaded = false; isLoading = false; interstitialAd = null; showCallback = null }
    }

    @After
    fun clear() {
        controllers.forEach { it.destroy() }
        // Leaves the enable screen and the theme suggestion switched off for the next test.
        AdsManager.appConfig.value = config(enableScreen = false, suggestionTheme = false)
        MapCache.cache.clear()
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    /**
     * Only the fourth, sixth and seventh arguments vary (suggestionTheme, instruction,
     * enableScreen); every other position keeps the same value in every test.
     */
    private fun config(enableScreen: Boolean, suggestionTheme: Boolean, instruction: Boolean = true) =
        AppConfig(false, false, false, suggestionTheme, true, instruction, enableScreen, false)

    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it; idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Pops the oldest activity start the app has recorded, or null when none is left; each call
     * consumes one.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Lets the 500 ms click throttle pass the next tap. */
    private fun afterAPause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Lets a navigation point's interstitial (its loading dialog, then the ad) pass. */
    private fun afterTheAd() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Starts the splash as a new start of the app with only these screens switched on; returns the screen it opens. */
    private fun nextStartOpens(vararg screens: String): String? {
        // Each of the four switches is true only when it is named in screens; for example,
        // nextStartOpens("show_enable_screen") turns that one on and the other three off.
        FirebaseRemoteConfig.getInstance().setConsoleValues(listOf("show_app_language", "show_instruction",
            "show_enable_screen", "show_suggestion_theme").associateWith { it in screens })
        // Empties the recorded starts so only this start's are read below.
        while (nextStarted() != null) continue
        StartApp.online(app)
        val controller = Robolectric.buildActivity(WaliStartingActivity::class.java).setup()
        // The splash waits for the network check and the config it fetches.
        for (i in 0..500) { idle(); if (shadowOf(app).peekNextStartedActivity() != null) break; Thread.sleep(10) }
        // The splash can start more than one activity, so the last recorded start is taken as its
        // route. The splash is then destroyed so it reacts to nothing in later steps.
        return generateSequence { nextStarted() }.mapNotNull { it.component?.className }.lastOrNull()
            .also { controller.destroy() }
    }

    /** Enables this app's keyboard in the system; picked also makes it the current one. */
    private fun enableKeyboard(picked: Boolean) {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val service = ComponentName(app, WaliKeyboardService::class.java)
        // Makes the app's keyboard service the only enabled input method, so the app sees it as
        // enabled.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, service.className, "Voice", null)))
        // Writing the default input method setting is what makes the keyboard the current one;
        // without picked, it is enabled but not selected.
        if (picked) Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
    }

    @Test
    fun introNextThroughThePagesReachesTheEnableScreen() {
        // With the enable screen on and the suggestion off, the end of the intro leads to the
        // enable screen.
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = false)
        val activity = start(IntoActivity::class.java).get()

        // A loaded interstitial shows between the last page and the next screen.
        repeat(activity.layouts.size) { activity.binding.btnNext.performClick(); afterTheAd() }

        // One Next per page stops on the last page index, so three pages end at item 2. The press
        // on the last page is the one that leaves the intro.
        assertEquals(activity.layouts.size - 1, activity.binding.viewPager.currentItem)
        assertEquals(WaliEnableSwitchActivity::class.java.name, nextStarted()?.component?.className)
        // Leaving the intro marks it as shown.
        assertTrue(AppPreferences(app).readBoolean("isInstructionShow"))
    }

    @Test
    @Config(shadows = [WaliSettingFragmentTest.ShadowPicker::class])
    fun enableScreenOpensSettingsThenGoesHomeOnceTheKeyboardIsEnabledAndPicked() {
        // The picker shadow records whether the input method picker was shown; it is cleared so an
        // earlier test's value does not count.
        WaliSettingFragmentTest.ShadowPicker.shown = false
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = false)
        val controller = start(WaliEnableSwitchActivity::class.java)
        controller.get().binding.btnClick.performClick()
        // The first tap, made before the keyboard is enabled, sends the user to the system
        // keyboard settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted()?.action)

        enableKeyboard(picked = false)
        // A second of looper time lets the screen notice the newly enabled keyboard and start
        // itself again with the EnableKeyboard extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val again = nextStarted()!!
        assertEquals(WaliEnableSwitchActivity::class.java.name, again.component?.className)
        assertTrue(again.getBooleanExtra("EnableKeyboard", false))
        // Enabled with no default keyboard set: the button opens the picker.
        controller.get().binding.btnClick.performClick()
        assertTrue(WaliSettingFragmentTest.ShadowPicker.shown)

        enableKeyboard(picked = true)
        // Losing and then regaining window focus, as on returning from the picker, makes the
        // screen check again and go home.
        controller.windowFocusChanged(false).windowFocusChanged(true)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun enabledKeyboardLeadsToTheThemeSuggestionWhenItIsSwitchedOn() {
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = true)
        enableKeyboard(picked = true)
        val activity = start(WaliEnableSwitchActivity::class.java).get()
        // Calls the focus callback directly, as returning to the screen would, so the screen
        // checks the keyboard that is already picked.
        activity.onWindowFocusChanged(true)

        assertEquals(SugessionThemeActivity::class.java.name, nextStarted()?.component?.className)
        // The enable screen finishes itself rather than staying under the suggestion screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun enableSheetEnableButtonOpensTheKeyboardSettings() {
        val activity = start(EnableBottomSheetActivity::class.java).get()
        activity.binding.btnEnableKeyboard.performClick()

        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted()?.action)
        // The sheet still reports itself active after sending the user to settings.
        assertTrue(activity.isActive)
    }

    @Test
    fun enableSheetEnableWithTheKeyboardOnSaysItIsActivated() {
        enableKeyboard(picked = true)
        val activity = start(EnableBottomSheetActivity::class.java).get()
        activity.binding.btnEnableKeyboard.performClick()

        assertEquals(app.getString(R.string.keyboard_already_activitaed), ShadowToast.getTextOfLatestToast())
        // No activity is started when the keyboard is already on.
        assertEquals(null, nextStarted())
    }

    @Test
    fun themeSuggestionContinueKeepsThePickedThemeAndEndsOnHomeForGood() {
        // With every other first-run screen switched off, a fresh start routes straight to the
        // theme suggestion.
        assertEquals(SugessionThemeActivity::class.java.name, nextStartOpens("show_suggestion_theme"))
        val activity = start(SugessionThemeActivity::class.java).get()
        // Dark is the preselected choice.
        assertTrue(activity.binding.darkThemeRadio.isChecked)

        activity.binding.lightThemeImage.performClick()
        assertTrue(activity.binding.lightThemeRadio.isChecked)
        assertFalse(activity.binding.darkThemeRadio.isChecked)

        activity.binding.btnContinue.performClick()
        // Drains posted work so the start that Continue makes is recorded.
        idle()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        // The light look is the solid theme the keyboard shows with dark text.
        val stored = AppPreferences(app).preferences
        // The light choice is stored as theme 1 together with the solid fragment's name.
        assertEquals(1, stored.getInt("WaliSelectedTheme", -1))
        assertEquals("SolidFragment", stored.getString("WaliSelectedFragment", null))
        // The same switches now lead home on the next start, so the suggestion is shown only once.
        assertEquals(MainActivity::class.java.name, nextStartOpens("show_suggestion_theme"))
    }

    @Test
    fun permissionScreenAsksForTheMicrophone() {
        val intent = Intent(app, PermissionWaliActivity::class.java).putExtra("call", "service")
        val activity = start(PermissionWaliActivity::class.java, intent).get()

        // The screen asks for exactly one permission as soon as it starts.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    /** Picks a language other than English on the language screen, as a user taps it; returns its code. */
    private fun pickLanguage(activity: AppLanguageActivity): String {
        // Waits up to about two seconds (200 polls of 10 ms, idling each time) for the language
        // list to load.
        for (i in 0..200) { if (activity.mAdapter.itemCount > 0) break; Thread.sleep(10); idle() }
        // Lays the window out so the list creates its rows; only rows that are laid out are
        // searched.
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        // Picks the first laid-out row whose language code is not en; first() throws if every
        // visible row is English.
        val row = (0 until activity.binding.languageRcv.childCount).first {
            ((activity.mAdapter.items[it] as LanguageItem).item as LanguageSelection).languageCode != "en"
        }
        // The pause lets the click throttle accept the tap.
        afterAPause()
        activity.binding.languageRcv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return ((activity.mAdapter.items[row] as LanguageItem).item as LanguageSelection).languageCode
    }

    @Test
    fun chosenAppLanguageIsStoredAppliedAndTheNextStartGoesOnToTheIntro() {
        AdsManager.appConfig.value = config(enableScreen = false, suggestionTheme = false)
        val activity = start(AppLanguageActivity::class.java).get()
        val chosen = pickLanguage(activity)
        activity.binding.btnDone.performClick()

        // The pick is saved under the selected-language key.
        assertEquals(chosen, AppPreferences(app).preferences.getString("SelctedLanguage", null))
        assertEquals(IntoActivity::class.java.name, nextStarted()?.component?.className)
        // The pick is applied as the app's locales, so the tag read back equals the code.
        assertEquals(chosen, appLocales())
        // Once the language screen is done, the next start with both switches on skips it and
        // opens the intro.
        assertEquals(IntoActivity::class.java.name, nextStartOpens("show_app_language", "show_instruction"))

        // Before Android 13 the system keeps no app locale across starts: the app's start sets it again.
        ShadowLocaleManager.reset()
        (app as AndroidApplicationClass).onCreate()
        // Running the application's onCreate restores the stored language after the shadow was
        // reset.
        assertEquals(chosen, appLocales())
    }

    /**
     * Reads the app locales from the system service as a language tag list; a single pick reads
     * back as its own code.
     */
    private fun appLocales(): String = app.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags()

    @Test
    fun withTheIntroSwitchedOffDoneGoesOnToTheEnableScreen() {
        // With the intro switched off, Done skips it.
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = false, instruction = false)
        val activity = start(AppLanguageActivity::class.java).get()
        pickLanguage(activity)
        activity.binding.btnDone.performClick()

        assertEquals(WaliEnableSwitchActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun introSkipLeavesForTheEnableScreen() {
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = false)
        val activity = start(IntoActivity::class.java).get()
        // Laying out makes the pager create its first page, where the skip text lives.
        activity.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }

        afterAPause()
        // The skip text sits inside page 0's view, not in the activity binding, so it is found
        // through the pager's child.
        activity.binding.viewPager.getChildAt(0).findViewById<TextView>(com.example.voicewali.R.id.txtSkip).performClick()
        afterTheAd()

        assertEquals(WaliEnableSwitchActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun enablingTheKeyboardTakesTheNextStartPastTheEnableScreen() {
        val preferences = AppPreferences(app)
        // With the language and intro marked done, the enable screen is the first screen left for
        // the next start.
        preferences.writeBoolean("SelctedLanguageShowe", true)
        preferences.writeBoolean("isInstructionShow", true)
        assertEquals(WaliEnableSwitchActivity::class.java.name, nextStartOpens("show_enable_screen"))

        enableKeyboard(picked = true)

        // Once the keyboard is enabled and picked, the same start goes past the enable screen to
        // home.
        assertEquals(MainActivity::class.java.name, nextStartOpens("show_enable_screen"))
    }
}

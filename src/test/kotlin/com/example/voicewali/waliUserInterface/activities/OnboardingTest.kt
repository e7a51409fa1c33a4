package com.example.voicewali.waliUserInterface.activities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdsManager
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.models.AppConfig
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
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
import java.time.Duration

/** The first-run screens, each started as the app starts it, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun fresh() {
        AppPreferences.instance = null
    }

    @After
    fun clear() {
        controllers.forEach { it.destroy() }
        AdsManager.appConfig.value = config(enableScreen = false, suggestionTheme = false)
        MapCache.cache.clear()
    }

    private fun config(enableScreen: Boolean, suggestionTheme: Boolean) =
        AppConfig(false, false, false, suggestionTheme, true, true, enableScreen, false)

    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it; idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Enables this app's keyboard in the system; picked also makes it the current one. */
    private fun enableKeyboard(picked: Boolean) {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val service = ComponentName(app, WaliKeyboardService::class.java)
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, service.className, "Voice", null)))
        if (picked) Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
    }

    @Test
    fun introNextThroughThePagesReachesTheEnableScreen() {
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = false)
        val activity = start(IntoActivity::class.java).get()

        repeat(activity.layouts.size) { activity.binding.btnNext.performClick(); idle() }

        assertEquals(activity.layouts.size - 1, activity.binding.viewPager.currentItem)
        assertEquals(WaliEnableSwitchActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(AppPreferences(app).readBoolean("isInstructionShow"))
    }

    @Test
    fun enableScreenOpensSettingsThenGoesHomeOnceTheKeyboardIsEnabledAndPicked() {
        val controller = start(WaliEnableSwitchActivity::class.java)
        controller.get().binding.btnClick.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted()?.action)

        enableKeyboard(picked = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val again = nextStarted()!!
        assertEquals(WaliEnableSwitchActivity::class.java.name, again.component?.className)
        assertTrue(again.getBooleanExtra("EnableKeyboard", false))

        enableKeyboard(picked = true)
        controller.windowFocusChanged(false).windowFocusChanged(true)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun enabledKeyboardLeadsToTheThemeSuggestionWhenItIsSwitchedOn() {
        AdsManager.appConfig.value = config(enableScreen = true, suggestionTheme = true)
        enableKeyboard(picked = true)
        val activity = start(WaliEnableSwitchActivity::class.java).get()
        activity.onWindowFocusChanged(true)

        assertEquals(SugessionThemeActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun enableSheetEnableButtonOpensTheKeyboardSettings() {
        val activity = start(EnableBottomSheetActivity::class.java).get()
        activity.binding.btnEnableKeyboard.performClick()

        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted()?.action)
        assertTrue(activity.isActive)
    }

    @Test
    fun themeSuggestionPicksLightAndContinueOpensNothingElse() {
        val activity = start(SugessionThemeActivity::class.java).get()
        assertTrue(activity.binding.darkThemeRadio.isChecked)

        activity.binding.lightThemeImage.performClick()
        assertTrue(activity.binding.lightThemeRadio.isChecked)
        assertFalse(activity.binding.darkThemeRadio.isChecked)

        activity.binding.btnContinue.performClick()
        idle()
        assertEquals(null, nextStarted())
    }

    @Test
    fun permissionScreenAsksForTheMicrophone() {
        val intent = Intent(app, PermissionWaliActivity::class.java).putExtra("call", "service")
        val activity = start(PermissionWaliActivity::class.java, intent).get()

        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }
}

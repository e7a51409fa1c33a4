/*
 * Covers the keyboard's mic and top bar: voice typing through a shadowed SpeechRecognizer, the
 * permission screen when the microphone is not granted, shortcuts that start the app's activities,
 * the enabled and default status check, and the native ad in the keyboard. Activities the keyboard
 * starts are read back one at a time from the application shadow's queue of started intents.
 * Static state outlives the keyboard instance, so it is reset before and after each test:
 * preferences, the popup flag, the click throttle, the ad loading flag and the remote config
 * values.
 */
package com.example.voicewali.waliKeyboardService

import com.example.voicewali.StartApp
import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.ads.view.ConversationFragmentBinding
import app.ads2.AdsManager
import app.ads2.NativeAdHelper
import app.keyboard.AppCoroutines
import app.keyboard.AppPreferences
import app.keyboard.KeyboardStatusState
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.RecognitionPopup
import com.example.voicewali.R
import com.example.voicewali.StartKeyboard
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import java.time.Duration

/** The mic key's voice typing, the top bar's shortcuts into the app, the setup status and the keyboard's ad. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
class KeyboardVoiceShortcutTest {
    /**
     * The Robolectric application, used for permissions, the package manager and the
     * started-activity queue.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var started: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        RecognitionPopup.isClosed = true
        util.ClickThrottle.lastClickTime = 0L
        // Cleared so no ad load counts as running when the test starts.
        NativeAdHelper.isLoading = false
    }

    @After
    fun stop() {
        started?.controller?.destroy()
        EmojiPickerPopup.keyboardState = null
        RecognitionPopup.isClosed = true
        NativeAdHelper.isLoading = false
        // Empties the config's console values so the ad tests' fetch leaves none for the next
        // test.
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        AppPreferences.instance = null
    }

    /** Starts the keyboard; a second passes, so the first tap is past the click throttle. */
    private fun start(): StartKeyboard.Started {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE).also { started = it }
        StartKeyboard.showWindows(keyboard)
        return keyboard
    }

    private fun tap(keyboard: StartKeyboard.Started, id: Int) {
        // performClick runs the listener at once, and idling afterwards runs whatever it posted to
        // the main thread.
        keyboard.service.inputView!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the keyboard with the microphone granted and a recognizer installed, types [typed] and taps the mic. */
    private fun startListening(vararg typed: Int): StartKeyboard.Started {
        // With RECORD_AUDIO granted, the mic opens voice input instead of the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val packages = shadowOf(app.packageManager)
        // A registered recognition service and speech activity make the platform report a
        // recognizer as available, so the mic can start listening.
        packages.addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "rec"; name = "rec.Service" } })
        packages.addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "rec"; name = "rec.Activity" } })
        val keyboard = start()
        keyboard.press(*typed)
        tap(keyboard, R.id.mic)
        assertTrue(keyboard.service.voicePopup!!.isShowing)
        return keyboard
    }

    @Test
    fun spokenWordsAreTypedWithASpace() {
        val keyboard = startListening()
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("good morning")) }
        // The shadow recognizer hands the bundle to the keyboard's listener as if recognition had
        // finished.
        shadowOf(keyboard.service.speechRecognizer!!).triggerOnResults(results)
        shadowOf(Looper.getMainLooper()).idle()
        // The recognized phrase is typed followed by one space.
        assertEquals("good morning ", keyboard.field.text.toString())
    }

    @Test
    fun thePopupsDotAfterAWordBeingTypedKeepsTheWord() {
        val keyboard = startListening('h'.code, 'i'.code)
        // Past the click throttle of the mic's tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        keyboard.service.voicePopup!!.contentView.findViewById<View>(R.id.dot).performClick()
        // "hi" became "Hi" because the field starts shifted, and the dot comes straight after it.
        assertEquals("Hi.", keyboard.field.text.toString())
    }

    @Test
    fun withoutThePermissionTheMicOpensThePermissionScreen() {
        val keyboard = start()
        // No RECORD_AUDIO is granted in this test.
        tap(keyboard, R.id.mic)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PermissionWaliActivity::class.java.name, next.component!!.className)
        assertEquals("service", next.getStringExtra("call"))
    }

    @Test
    fun topBarShortcutsAndTheSymbolPageKeysOpenTheApp() {
        val keyboard = start()
        // The second symbols page holds the recorder (-16) and app (-17) keys.
        keyboard.press(-200, Keyboard.KEYCODE_SHIFT)
        // The key codes come from the view's current keyboard, which confirms that shift reached
        // the second page.
        assertTrue(keyboard.service.keyboardView!!.keyboard!!.keys.map { it.codes[0] }.containsAll(listOf(-16, -17)))
        // Each pair is an action and the page MainActivity must receive in the "frgamnetNo" extra:
        // the status button opens page 1 and the recorder key opens page 3.
        val shortcuts = listOf({ tap(keyboard, R.id.status) } to 1, { keyboard.press(-16) } to 3)
        for ((press, page) in shortcuts) {
            press()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertEquals(page, next.getIntExtra("frgamnetNo", -1))
        }
        // The app key starts the app's starting activity rather than MainActivity.
        keyboard.press(-17)
        assertEquals(WaliStartingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun recognizerErrorShowsInThePopupAndEngClosesIt() {
        val keyboard = startListening()
        val popup = keyboard.service.voicePopup!!
        // ERROR_NO_MATCH is delivered to the keyboard as a recognizer failure.
        shadowOf(keyboard.service.speechRecognizer!!).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.error_recognizer), popup.statusText!!.text.toString())
        // The icon is enabled again after the error.
        assertTrue(popup.iconView!!.isEnabled)

        // One second passes the click throttle before eng is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        popup.contentView.findViewById<View>(R.id.eng).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        // Closing dismisses the popup and also sets the static isClosed flag.
        assertTrue(RecognitionPopup.isClosed)
    }

    @Test
    fun setupStatusPostsEnabledAndDefault() {
        val service = ComponentName(app, WaliKeyboardService::class.java)
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The service is listed as enabled and named as the default input method, the two
        // conditions that KeyboardStatusState reports.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, service.className, "Voice", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
        // Reset to null so the loop below can tell when a new answer has arrived.
        AppCoroutines.keyboardEnabledLiveData.value = null
        val activity = Robolectric.buildActivity(SugessionThemeActivity::class.java).setup()
        try {
            // Up to 201 rounds of 10 ms give the check about two seconds. The main looper is idled
            // each round so the posted result lands.
            for (i in 0..200) {
                if (AppCoroutines.keyboardEnabledLiveData.value != null) break
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(KeyboardStatusState(true, true), AppCoroutines.keyboardEnabledLiveData.value)
        } finally {
            // Destroyed in finally, so a failed assertion still ends the activity.
            activity.destroy()
        }
    }

    /**
     * The app's start in a fresh process fetches the config, which turns the keyboard's native ad
     * on; input then starts in an editor of [editorPackage].
     */
    private fun adArea(editorPackage: String): ConversationFragmentBinding {
        StartApp.online(app)
        // Cleared so the starting activity runs its ad set-up again in this test.
        AdsManager.initialized = false
        val splash = Robolectric.buildActivity(WaliStartingActivity::class.java).setup()
        // Polls for about five seconds until the fetched config has written "native_keyboard_show"
        // as true. If it never does, the ad assertions fail.
        for (i in 0..500) {
            if (AppPreferences.getInstance(app).readBoolean("native_keyboard_show")) break
            Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
        }
        splash.destroy()
        // editorPackage sets the package of the editor the keyboard starts into.
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE, editorPackage = editorPackage).also { started = it }
        // Binds the keyboard's nativeLayout so the ad's views can be checked.
        return ConversationFragmentBinding.bind(keyboard.service.mainLayout!!.findViewById(R.id.nativeLayout))
    }

    @Test
    fun keyboardShowsTheNativeAdInAnotherAppsEditor() {
        val ad = adArea("com.example.chat")
        assertEquals(View.VISIBLE, ad.root.visibility)
        assertEquals(View.VISIBLE, ad.nativeAdView.visibility)
        // "Ad" is the headline the loaded native ad shows.
        assertEquals("Ad", ad.headlineView.text.toString())
    }

    @Test
    fun excludedAppsEditorGetsNoAd() {
        val ad = adArea("com.android.chrome")
        // For this editor the whole ad area is GONE and no ad is bound into it.
        assertEquals(View.GONE, ad.root.visibility)
        assertFalse(ad.headlineView.text.toString() == "Ad")
    }
}

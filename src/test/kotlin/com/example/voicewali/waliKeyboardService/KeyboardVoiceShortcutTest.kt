package com.example.voicewali.waliKeyboardService

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.RecognitionPopup
import com.example.voicewali.R
import com.example.voicewali.StartKeyboard
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mic key's voice typing and the top bar's shortcuts into the app. */
@RunWith(RobolectricTestRunner::class)
class KeyboardVoiceShortcutTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var started: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        RecognitionPopup.isClosed = true
        util.ClickThrottle.lastClickTime = 0L
    }

    @After
    fun stop() {
        started?.controller?.destroy()
        EmojiPickerPopup.keyboardState = null
        RecognitionPopup.isClosed = true
    }

    /** Starts the keyboard; a second passes, so the first tap is past the click throttle. */
    private fun start(): StartKeyboard.Started {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE).also { started = it }
        StartKeyboard.showWindows(keyboard)
        return keyboard
    }

    private fun tap(keyboard: StartKeyboard.Started, id: Int) {
        keyboard.service.inputView!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun spokenWordsAreTypedWithASpace() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val packages = shadowOf(app.packageManager)
        packages.addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "rec"; name = "rec.Service" } })
        packages.addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "rec"; name = "rec.Activity" } })
        val keyboard = start()

        tap(keyboard, R.id.mic)
        assertTrue(keyboard.service.voicePopup!!.isShowing)
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("good morning")) }
        shadowOf(keyboard.service.speechRecognizer!!).triggerOnResults(results)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("good morning ", keyboard.field.text.toString())
    }

    @Test
    fun withoutThePermissionTheMicOpensThePermissionScreen() {
        val keyboard = start()
        tap(keyboard, R.id.mic)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PermissionWaliActivity::class.java.name, next.component!!.className)
        assertEquals("service", next.getStringExtra("call"))
    }

    @Test
    fun topBarShortcutsOpenTheAppOnTheirPage() {
        val keyboard = start()
        val shortcuts = listOf({ tap(keyboard, R.id.status) } to 1, { keyboard.service.onKey(-16, null) } to 3)
        for ((press, page) in shortcuts) {
            press()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertEquals(page, next.getIntExtra("frgamnetNo", -1))
        }
    }
}

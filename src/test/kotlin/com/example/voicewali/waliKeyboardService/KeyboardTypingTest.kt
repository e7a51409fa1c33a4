package com.example.voicewali.waliKeyboardService

import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.keyboard.AppPreferences
import com.example.voicewali.StartKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keyboard service, started into a text field as the starter does, types what its keys send. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTypingTest {
    private var started: StartKeyboard.Started? = null

    @Before
    fun freshPreferences() {
        AppPreferences.instance = null
    }

    @After
    fun stop() {
        started?.controller?.destroy()
    }

    @Test
    fun lettersSpaceAndDigitsReachTheField() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE).also { started = it }
        for (code in intArrayOf('h'.code, 'i'.code, ' '.code, -200, '4'.code, '2'.code)) keyboard.service.onKey(code, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi 42", keyboard.field.text.toString())
    }

    @Test
    fun enterInASearchFieldSendsTheSearchAction() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_SEARCH).also { started = it }
        var action = -1
        keyboard.field.setOnEditorActionListener { _, id, _ -> action = id; true }
        keyboard.service.onKey('a'.code, null)
        keyboard.service.onKey(10, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        assertEquals("a", keyboard.field.text.toString())
    }
}

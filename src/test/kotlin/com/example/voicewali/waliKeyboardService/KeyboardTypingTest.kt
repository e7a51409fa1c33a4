package com.example.voicewali.waliKeyboardService

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.keyboard.AppPreferences
import com.example.voicewali.StartKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The keyboard service, started into a text field as the starter does, types what its keys send. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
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
    fun lettersSpaceEnterAndDigitsReachAMultiLineField() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE).also { started = it }
        for (ch in "hi you\n") keyboard.press(ch.code)
        keyboard.press(-200, '4'.code, '2'.code)
        assertEquals("hi you\n42", keyboard.field.text.toString())
    }

    @Test
    fun enterInASearchFieldSendsTheSearchAction() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_SEARCH).also { started = it }
        var action = -1
        keyboard.field.setOnEditorActionListener { _, id, _ -> action = id; true }
        for (ch in "ok\n") keyboard.press(ch.code)
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        // The field keeps its word once and the next word follows it.
        for (ch in "go") keyboard.press(ch.code)
        assertEquals("okgo", keyboard.field.text.toString())
    }
}

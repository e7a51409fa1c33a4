/*
 * Checks the auto-repeat of the emoji picker's delete key. The keyboard starts into a field, text
 * is typed, and key -999 opens the picker. Touch-down and touch-up then go to the picker's
 * back_space view while Robolectric's main looper is advanced by set amounts, so the delete
 * callbacks run at fixed times.
 */
package com.example.voicewali.waliKeyboardService

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ids.ViewIds
import app.keyboard.AppPreferences
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.RecognitionPopup
import com.example.voicewali.StartKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Holding the emoji page's delete key keeps deleting until it is let go. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
class KeyboardDeleteRepeatTest {
    /**
     * Kept so stop() can destroy the keyboard even when an assertion fails.
     */
    private var started: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        // Static state from an earlier test is reset, so each test starts with fresh preferences
        // and no voice popup open.
        AppPreferences.instance = null
        RecognitionPopup.isClosed = true
    }

    @After
    fun stop() {
        started?.controller?.destroy()
        // The picker's static keyboard state is cleared so it does not reach the next test.
        EmojiPickerPopup.keyboardState = null
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the point lies near the view's
        // top-left corner in its own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    @Test
    fun heldDeleteRepeatsUntilReleased() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE).also { started = it }
        StartKeyboard.showWindows(keyboard)
        for (ch in "hello world ") keyboard.press(ch.code)
        keyboard.press(-999)
        val delete = keyboard.service.candidatePopup!!.contentView.findViewById<View>(ViewIds.back_space)

        touch(delete, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idle()
        // One delete happens at once on touch-down. The first letter is a capital because the
        // field starts shifted.
        assertEquals("Hello world", keyboard.field.text.toString())
        // Held past the one-second delay, it repeats every 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1220))
        // 1220 ms gives five repeats, at 1000, 1050, 1100, 1150 and 1200 ms, which remove "world"
        // and leave "Hello ".
        assertEquals("Hello ", keyboard.field.text.toString())
        touch(delete, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After touch-up, another second of looper time deletes nothing.
        assertEquals("Hello ", keyboard.field.text.toString())
    }
}

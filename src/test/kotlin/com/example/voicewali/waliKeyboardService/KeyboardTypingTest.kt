/*
 * Starts the keyboard service into a text field through StartKeyboard, types by sending key codes
 * with press(), then checks the field's text or the editor action it received. The last two tests
 * use an email field. There the layout has a ".com" key whose tap types ".com" and whose long
 * press opens a popup keyboard of other domains. Those taps go through touch events placed on the
 * key's centre.
 */
package com.example.voicewali.waliKeyboardService

import android.app.Application
import android.content.res.Resources
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import com.example.voicewali.StartKeyboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The keyboard service, started into a text field as the starter does, types what its keys send. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
class KeyboardTypingTest {
    private var started: StartKeyboard.Started? = null

    @Before
    fun freshPreferences() {
        // Clears the preferences singleton so each test reads its settings afresh.
        AppPreferences.instance = null
    }

    @After
    fun stop() {
        // started is null when start() threw, and then there is nothing to destroy.
        started?.controller?.destroy()
    }

    @Test
    fun lettersSpaceEnterAndDigitsReachAMultiLineField() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE).also { started = it }
        // In a multi-line field the newline is typed into the text rather than sent as an editor
        // action.
        for (ch in "hi you\n") keyboard.press(ch.code)
        // -200 switches to the symbols page, where the digit keys sit; the assertion shows '4' and
        // '2' then type "42".
        keyboard.press(-200, '4'.code, '2'.code)
        assertEquals("hi you\n42", keyboard.field.text.toString())
    }

    @Test
    fun enterInASearchFieldSendsTheSearchAction() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_SEARCH).also { started = it }
        var action = -1
        // The listener records the action id and returns true to report the action handled.
        keyboard.field.setOnEditorActionListener { _, id, _ -> action = id; true }
        for (ch in "ok\n") keyboard.press(ch.code)
        // In a search field, Enter sends IME_ACTION_SEARCH instead of typing a newline.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action)
        // The field keeps its word once and the next word follows it.
        for (ch in "go") keyboard.press(ch.code)
        assertEquals("okgo", keyboard.field.text.toString())
    }

    private fun touch(view: View, action: Int, key: Keyboard.Key) {
        val now = SystemClock.uptimeMillis()
        // The event lands on the key's centre, in the keyboard view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, key.x + key.width / 2f, key.y + key.height / 2f, 0))
    }

    @Test
    fun aLetterAfterTheDotComKeyFollowsIt() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).also { started = it }
        for (ch in "jo@site") keyboard.press(ch.code)
        // -46 types ".com" in full, and the next letter follows it with no space.
        keyboard.press(-46, 'x'.code)
        assertEquals("jo@site.comx", keyboard.field.text.toString())
    }

    @Test
    fun holdingAnEmailFieldsDotComKeyOffersTheOtherDomains() {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).also { started = it }
        StartKeyboard.showWindows(keyboard)
        val view = keyboard.service.keyboardView!!
        val com = view.keyboard!!.keys.single { it.label == ".com" }
        val domains = ArrayList<String>()
        for (i in 0..7) {
            // The field is cleared each round, so the text after the tap is the chosen domain
            // alone.
            keyboard.field.text.clear()
            touch(view, MotionEvent.ACTION_DOWN, com)
            // Holding for one second makes the press a long press, which opens the domain popup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            touch(view, MotionEvent.ACTION_UP, com)
            val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
            // The popup's keyboard view carries the framework id "keyboardView", so the id is
            // looked up in the system resources rather than the app's.
            val domainKeys = popup.contentView.findViewById<KeyboardView>(Resources.getSystem()
                .getIdentifier("keyboardView", "id", "android"))
            // Round i taps key i, so the collected list follows the popup's key order.
            val key = domainKeys.keyboard.keys[i]
            touch(domainKeys, MotionEvent.ACTION_DOWN, key)
            touch(domainKeys, MotionEvent.ACTION_UP, key)
            shadowOf(Looper.getMainLooper()).idle()
            // The popup closes once a domain is picked.
            assertFalse(popup.isShowing)
            domains.add(keyboard.field.text.toString())
        }
        assertEquals(listOf(".gov", ".go.us", ".edu", ".or.us", ".org", ".co.us", ".net", ".us"), domains)
    }
}

/*
 * Drives the suggestion strip and the emoji picker through the keyboard service. start() opens the
 * keyboard and waits until the word list is an AutoCompleteTrie. Keys are then sent through onKey
 * or press, and the strip's or picker's views are tapped once laid out. Each tap is followed by
 * idling the main looper, so the posted commits reach the field before its text is checked. Static
 * state in preferences, popups, the word list and the click throttle is reset before each test,
 * and the keyboard is destroyed after it.
 */
package com.example.voicewali.waliKeyboardService

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.keyboard.AppPreferences
import app.text.autocomplete.AutoCompleteTrie
import app.text.autocomplete.TaggedWrapper
import app.voice.popup.EmojiPickerPopup
import app.voice.popup.RecognitionPopup
import com.example.voicewali.R
import com.example.voicewali.StartKeyboard
import data.PopupPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The suggestion strip over the keys, and the emoji picker the emoji key opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
class KeyboardSuggestionsEmojiTest {
    private var started: StartKeyboard.Started? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        RecognitionPopup.isClosed = true
        // The word list loads again for this test's main looper.
        TaggedWrapper.instance = null
        // Zero lets the first tap pass the click throttle.
        util.ClickThrottle.lastClickTime = 0L
    }

    @After
    fun stop() {
        started?.controller?.destroy()
        EmojiPickerPopup.keyboardState = null
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each time so work the loading
     * posted there can run. If the deadline passes it returns anyway, and the suggestion checks
     * then fail.
     */
    private fun start(inputType: Int = InputType.TYPE_CLASS_TEXT): StartKeyboard.Started {
        val keyboard = StartKeyboard.start(EditorInfo.IME_ACTION_NONE, inputType).also { started = it }
        StartKeyboard.showWindows(keyboard)
        val deadline = System.currentTimeMillis() + 10_000
        while (TaggedWrapper.instance!!.value !is AutoCompleteTrie && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return keyboard
    }

    /**
     * A width of exactly 1080 and a height of at most 1200 give the views a size, so the
     * RecyclerViews create children that getChildAt can return.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    @Test
    fun typedLettersShowWordsAndATapCommitsOne() {
        val keyboard = start()
        keyboard.service.onKey('t'.code, null)
        keyboard.service.onKey('h'.code, null)
        shadowOf(Looper.getMainLooper()).idle()
        val strip = keyboard.service.inputView!!.findViewById<RecyclerView>(R.id.prediction_keyboard)
        assertEquals(View.VISIBLE, strip.visibility)
        val words = keyboard.service.wordAdapter!!.items!!
        // The field starts shifted, so the word and its suggestions begin with a capital.
        assertTrue(words.size > 1 && words.all { it!!.startsWith("Th") })

        layout(keyboard.service.inputView!!)
        // The strip's first child holds words[0].
        strip.getChildAt(0).findViewById<TextView>(ViewIds.words).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap replaces the typed "Th" with the chosen word followed by one space.
        assertEquals("${words[0]} ", keyboard.field.text.toString())
    }

    @Test
    fun predictionOffOrAnEmailFieldKeepsTheButtons() {
        val email = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        for ((prediction, type) in listOf(false to InputType.TYPE_CLASS_TEXT, true to email)) {
            // commit() writes the flag synchronously, before start() builds the keyboard that
            // reads it.
            AppPreferences.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .preferences.edit().putBoolean("prefPrediction", prediction).commit()
            val keyboard = start(type)
            keyboard.service.onKey('t'.code, null)
            keyboard.service.onKey('h'.code, null)
            shadowOf(Looper.getMainLooper()).idle()
            // In both cases the strip is INVISIBLE, not GONE, so the row keeps its place.
            assertEquals(View.INVISIBLE, keyboard.service.inputView!!.findViewById<View>(R.id.prediction_keyboard).visibility)
            // Only the email layout starts unshifted.
            assertEquals(if (prediction) "th" else "Th", keyboard.field.text.toString())
            keyboard.controller.destroy()
        }
        // Each pass destroys its own keyboard. started is cleared because the last one is already
        // destroyed, so stop() does not destroy it a second time.
        started = null
    }

    @Test
    fun theEmojiKeyOpensThePickerAndATapTypesTheEmoji() {
        val keyboard = start()
        // -999 is the emoji key; it opens the picker as candidatePopup after "hi" is typed.
        keyboard.press('h'.code, 'i'.code, -999)
        val picker = keyboard.service.candidatePopup!!
        assertTrue(picker.isShowing)

        val page = picker.emojiGridAdapters[0].rootView
        // The first page is measured and laid out so its emoji grid creates child views to tap.
        layout(page)
        shadowOf(Looper.getMainLooper()).idle()
        val emojis = page.findViewById<RecyclerView>(ViewIds.rcvLayyoutMaianid)
        for (i in 0..1) {
            // Cells 0 and 1 carry PopupPages.firstPage[0] and [1], in that order.
            emojis.getChildAt(i).findViewById<View>(ViewIds.emoji_container).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The word typed before the picker stays once.
        assertEquals("Hi${PopupPages.firstPage[0]}${PopupPages.firstPage[1]}", keyboard.field.text.toString())
    }

    @Test
    fun thePickersDotSpaceAndCommaButtonsTypeAfterTheWordBeingTyped() {
        val keyboard = start()
        keyboard.press('h'.code, 'i'.code, -999)
        val picker = keyboard.service.candidatePopup!!.contentView
        for (button in intArrayOf(ViewIds.dot, ViewIds.space, ViewIds.comma, ViewIds.space)) {
            picker.findViewById<View>(button).performClick()
            // Taps half a second apart pass the click throttle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // Dot, space, comma and space give ". , " after "Hi". Each button adds its own character,
        // and the dot follows the word with no space before it.
        assertEquals("Hi. , ", keyboard.field.text.toString())
    }
}

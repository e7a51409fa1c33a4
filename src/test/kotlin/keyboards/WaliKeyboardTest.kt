/*
 * Robolectric tests for the Wali keyboard's layouts and view, all built on one shared application
 * context. They load keyboard XML into WaliKeyboard to check which key codes each layout holds and
 * how setImeOptions relabels the enter key. They also drive a WaliKeyboardView through a full
 * measure, layout and draw before sending long presses to two keys. Finally they inflate every
 * input layout and look up the views by id and type. Casts, !! and first() act as assertions: a
 * missing or mistyped view or key throws and fails the test.
 */
package keyboards

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.R
import com.example.voicewali.waliKeyboardClass.WaliKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WaliKeyboardTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a fresh keyboard from the XML resource and keeps each key's first code. As a set,
     * duplicates collapse, so the checks below test presence only, not count or order, and extra
     * keys never fail them.
     */
    private fun codes(xml: Int) = WaliKeyboard(context, xml).keys.map { it.codes[0] }.toSet()

    @Test
    fun layoutsCarryTheCodesTheServiceHandles() {
        val letters = ('a'..'z').map { it.code }
        assertTrue(codes(R.xml.wali_layout_english_normal_wali).containsAll(letters + listOf(-1, -5, -200, -999, 10, 32, 44)))
        assertTrue(codes(R.xml.wali_layout_english_shift_wali).containsAll(('A'..'Z').map { it.code } + -11))
        assertTrue(codes(R.xml.wali_layout_english_shift_locked_wali).contains(-12))
        assertTrue(codes(R.xml.wali_layout_english_email_wali).containsAll(listOf(64, -46)))
        assertTrue(codes(R.xml.wali_layout_english_symbols_1_wali).containsAll(('0'..'9').map { it.code } + listOf(44, -1, -15)))
        assertTrue(codes(R.xml.wali_layout_number_keypad_wali).containsAll(('0'..'9').map { it.code } + -5))
    }

    @Test
    fun enterKeyFollowsTheEditorAction() {
        val keyboard = WaliKeyboard(context, R.xml.wali_layout_english_normal_wali)
        keyboard.setImeOptions(context.resources, EditorInfo.IME_ACTION_SEARCH, 3)
        assertEquals("Search", keyboard.enterKey!!.label.toString())
        // Adding the flag to the same action replaces the label set by the call above with the
        // plain return glyph, so the second call must overwrite the first label rather than keep
        // it.
        keyboard.setImeOptions(context.resources, EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_ENTER_ACTION, 3)
        assertEquals("⏎", keyboard.enterKey!!.label.toString())
    }

    @Test
    fun longPressTypesTheHintTheViewDraws() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = WaliKeyboardView(activity, null)
        activity.setContentView(view)
        view.keyboard = WaliKeyboard(context, R.xml.wali_layout_english_normal_wali)
        val sent = ArrayList<Int>()
        view.setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) { sent.add(primaryCode) }
            override fun onPress(primaryCode: Int) {}
            override fun onRelease(primaryCode: Int) {}
            override fun onText(text: CharSequence?) {}
            override fun swipeLeft() {}
            override fun swipeRight() {}
            override fun swipeDown() {}
            override fun swipeUp() {}
        })
        // Raw ints serve as MeasureSpecs: 1080 has no mode bits set, so it reads as UNSPECIFIED
        // with size 1080, and layout then fixes the real bounds.
        view.measure(1080, 800)
        view.layout(0, 0, 1080, 800)
        view.draw(Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)))
        val keys = view.keyboard!!.keys
        for (label in listOf("q", "m")) {
            val key = keys.first { it.label == label }
            val x = (key.x + key.width / 2).toFloat()
            val y = (key.y + key.height / 2).toFloat()
            val now = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            // Advances the paused main looper by one second, so messages the view posted for the
            // down event, such as a long-press timer, run before the up event arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.onTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Exactly one code per press: if a long press also sent the key's own letter, the list
        // would hold more than two entries and the test would fail.
        assertEquals(listOf('1'.code, '/'.code), sent)
    }

    @Test
    fun inputLayoutsHoldTheViewsTheServiceFinds() {
        // Twelve numbered layouts in two variants each, plus the background layout: 25 names in
        // all.
        val layouts = (1..12).flatMap { n ->
            listOf("wali_input_layout_$n", "wali_input_layout_gradient_$n")
        } + "wali_input_layout_background"
        for (name in layouts) {
            // getIdentifier gives 0 for an unknown name, and inflating id 0 throws, so a missing
            // layout fails here.
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val root = LayoutInflater.from(context).inflate(id, null) as LinearLayout
            val main = root.findViewById<View>(R.id.mainLayout) as ConstraintLayout
            (main.findViewById<View>(R.id.aws_typing_keyboard) as WaliKeyboardView).keyboard =
                WaliKeyboard(context, R.xml.wali_layout_english_shift_wali)
            main.findViewById<View>(R.id.prediction_keyboard) as RecyclerView
            main.findViewById<View>(R.id.custome_view) as ConstraintLayout
            main.findViewById<View>(R.id.buttons_top) as ConstraintLayout
            for (button in listOf(R.id.add_custom_view, R.id.mic, R.id.theme, R.id.status)) {
                main.findViewById<View>(button) as ImageView
            }
            main.findViewById<View>(R.id.nativeLayout)!!
        }
    }
}

/*
 * Runs WaliKeyboardService against a real EditText in a Robolectric activity, doing by reflection
 * and by a shadow the parts of input-method start-up that the test runtime leaves out. start
 * builds the field and the service, starts input and records the pair as current. type and
 * Started.press feed key codes through onKey. SelectionReports closes the loop by turning each
 * edit's updateSelection into an onUpdateSelection posted to current's service. Runs that let time
 * pass call showWindows after start, so the keyboard window has a token.
 */
package com.example.voicewali

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import java.time.Duration

/**
 * The keyboard's start command (README): starts the input method service from the manifest, makes
 * its input view and starts input into a multi-line text field; types two lines by key codes and
 * an emoji from the picker after the last word, then, in a field with a Go action, a word, the
 * action key (enter) and another word, and prints both fields and the action. Run alone with
 * `mvn -q test -Dtest=StartKeyboard -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartKeyboard.SelectionReports::class])
class StartKeyboard {
    @Test
    fun start() {
        // Multi-line with no editor action: the field the two lines are typed into.
        val notes = start(EditorInfo.IME_ACTION_NONE, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        showWindows(notes)
        // Each character goes through type, which switches pages as needed; e.g. "H" first presses
        // shift, and "4", when the shown layout lacks it, first opens the symbols page.
        for (ch in "Hello, World\nSee you 42") type(notes.service, ch.code)
        notes.press(-999)
        val page = notes.service.candidatePopup!!.emojiGridAdapters[0].rootView
        // The page is measured and laid out by hand, width exact and height capped at 1200, so its
        // RecyclerView creates child views to click.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        page.layout(0, 0, 1080, page.measuredHeight)
        // Clicks the emoji cell of the list's first child, which exists only after the layout
        // above.
        page.findViewById<RecyclerView>(ViewIds.rcvLayyoutMaianid).getChildAt(0)
            .findViewById<View>(ViewIds.emoji_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("field: ${notes.field.text}")
        // Destroyed before the second field is started; start replaces current, so selection
        // reports go only to the latest keyboard.
        notes.controller.destroy()

        // Single-line with a Go action, the field where the enter typed in "Ok\ngo" is the action
        // key; the listener prints the action and consumes it.
        val search = start(EditorInfo.IME_ACTION_GO)
        search.field.setOnEditorActionListener { _, action, _ -> println("action: ${if (action == EditorInfo.IME_ACTION_GO) "Go" else action}"); true }
        for (ch in "Ok\ngo") type(search.service, ch.code)
        println("field: ${search.field.text}")
        search.controller.destroy()
    }

    /**
     * Presses the key with this code on the shown layout; a capital first presses shift, any other
     * code missing from the layout first opens the symbols page (-200), or goes back to letters (-15).
     */
    private fun type(service: WaliKeyboardService, code: Int) {
        // At most three page switches are tried; if the code is still missing, the key is pressed
        // anyway.
        for (tries in 0..2) {
            if (service.keyboardView!!.keyboard!!.keys.any { it.codes[0] == code }) break
            // Uppercase presses shift; otherwise -200 when the shown layout has that key, else
            // -15. E.g. a digit on the letters page finds -200 and switches, while a letter
            // missing from a page without -200 goes back to letters.
            service.onKey(if (Character.isUpperCase(code)) Keyboard.KEYCODE_SHIFT
                else if (service.keyboardView!!.keyboard!!.keys.any { it.codes[0] == -200 }) -200 else -15, null)
        }
        // Idles after the key so posted work, including the selection report the edit triggers,
        // runs before the next key.
        service.onKey(code, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The service, its host activity's field and the connection into it. */
    class Started(val controller: ServiceController<WaliKeyboardService>, val field: EditText, info: EditorInfo) {
        /**
         * A getter, so it always returns the controller's current service.
         */
        val service: WaliKeyboardService get() = controller.get()
        /** The field's selection and composing region as last reported to the service. */
        internal var reported = intArrayOf(info.initialSelStart, info.initialSelEnd, -1, -1)

        /** Presses each key code in turn, the main thread running between presses as on a device. */
        fun press(vararg codes: Int) {
            for (code in codes) {
                service.onKey(code, null)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /**
     * The system's part that Robolectric lacks: the field hands its selection and composing region
     * to InputMethodManager.updateSelection at the end of each edit, and Android passes each change
     * on to the started input method's onUpdateSelection, on its main thread, with the last one
     * as the old selection. Classes that type into a started keyboard take it by @Config.
     */
    @Implements(InputMethodManager::class)
    class SelectionReports : ShadowInputMethodManager() {
        @Implementation
        protected fun updateSelection(view: View, selStart: Int, selEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
            // Reports only for the field of the most recently started keyboard; edits in any other
            // view are ignored.
            val keyboard = current?.takeIf { it.field === view } ?: return
            val old = keyboard.reported
            val now = intArrayOf(selStart, selEnd, candidatesStart, candidatesEnd)
            // Unchanged values post nothing, so an edit that leaves selection and composing region
            // as they were is not reported.
            if (now.contentEquals(old)) return
            // Updated before posting, so the next edit compares against this report even if the
            // post has not run yet.
            keyboard.reported = now
            // Posted rather than called, so the service hears of the change on a later main-loop
            // turn, after the edit finishes; old carries the previous report.
            Handler(Looper.getMainLooper()).post {
                keyboard.service.onUpdateSelection(old[0], old[1], selStart, selEnd, candidatesStart, candidatesEnd)
            }
        }
    }

    companion object {
        /** The keyboard last started, whose field's selection changes are reported to it. */
        private var current: Started? = null

        /**
         * Does the host's part: creates the service, lets it build its keyboards and input view,
         * and starts input into a focused EditText of a plain activity (whose editor reports
         * [editorPackage] when given).
         */
        fun start(action: Int, inputType: Int = InputType.TYPE_CLASS_TEXT, editorPackage: String? = null): Started {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The field is the activity's only content and takes focus before its connection is
            // made.
            val field = EditText(activity)
            field.inputType = inputType
            field.imeOptions = action
            activity.setContentView(field)
            field.requestFocus()
            val info = EditorInfo()
            // The connection fills info from the field's inputType and imeOptions; the package
            // name is added after it.
            val connection = field.onCreateInputConnection(info)!!
            info.packageName = editorPackage ?: activity.packageName
            val controller = Robolectric.buildService(WaliKeyboardService::class.java).create()
            val service = controller.get()
            // Keyboards and the input view are built and set before input starts, so
            // onStartInputView finds them in place.
            service.onInitializeInterface()
            service.setInputView(service.onCreateInputView())
            // doStartInput is not public, so it is called by reflection; false marks a fresh start
            // rather than a restart.
            InputMethodService::class.java.getDeclaredMethod(
                "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
            ).apply { isAccessible = true }.invoke(service, connection, info, false)
            service.onStartInputView(info, false)
            shadowOf(Looper.getMainLooper()).idle()
            // Recorded as current so SelectionReports routes this field's edits to this service.
            return Started(controller, field, info).also { current = it }
        }

        /**
         * The rest of the host's part, for runs that let time pass or send key events: the
         * keyboard's window gets its token (its delayed show then succeeds) and the field's window
         * the focus; a second passes.
         */
        fun showWindows(keyboard: Started) {
            val window = keyboard.service.window
            // setToken is not public, so the window gets a new Binder as its token by reflection.
            window.javaClass.getDeclaredMethod("setToken", IBinder::class.java)
                .apply { isAccessible = true }.invoke(window, Binder())
            // The field's window gets focus, as when the host activity is in front.
            keyboard.field.viewRootImpl.windowFocusChanged(true)
            // One second of looper time lets delayed work, such as the keyboard's show, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

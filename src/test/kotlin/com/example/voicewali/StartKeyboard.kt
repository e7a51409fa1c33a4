package com.example.voicewali

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * The keyboard's start command (README): starts the input method service from the manifest, makes
 * its input view, starts input into a text field, types "Hello, World 42" by key codes and prints
 * the field. Run alone with `mvn -q test -Dtest=StartKeyboard -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartKeyboard {
    @Test
    fun start() {
        val keyboard = start(EditorInfo.IME_ACTION_NONE)
        for (ch in "Hello, World 42") type(keyboard.service, ch.code)
        println("field: ${keyboard.field.text}")
        keyboard.controller.destroy()
    }

    /**
     * Presses the key with this code on the shown layout; a capital first presses shift, any other
     * code missing from the layout first opens the symbols page (-200), or goes back to letters (-15).
     */
    private fun type(service: WaliKeyboardService, code: Int) {
        for (tries in 0..2) {
            if (service.keyboardView!!.keyboard!!.keys.any { it.codes[0] == code }) break
            service.onKey(if (Character.isUpperCase(code)) Keyboard.KEYCODE_SHIFT
                else if (service.keyboardView!!.keyboard!!.keys.any { it.codes[0] == -200 }) -200 else -15, null)
        }
        service.onKey(code, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The service, its host activity's field and the connection into it. */
    class Started(val controller: ServiceController<WaliKeyboardService>, val field: EditText) {
        val service: WaliKeyboardService get() = controller.get()
    }

    companion object {
        /**
         * Does the host's part: creates the service, lets it build its keyboards and input view,
         * and starts input into a focused EditText of a plain activity (whose editor reports
         * [editorPackage] when given).
         */
        fun start(action: Int, inputType: Int = InputType.TYPE_CLASS_TEXT, editorPackage: String? = null): Started {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val field = EditText(activity)
            field.inputType = inputType
            field.imeOptions = action
            activity.setContentView(field)
            field.requestFocus()
            val info = EditorInfo()
            val connection = field.onCreateInputConnection(info)!!
            info.packageName = editorPackage ?: activity.packageName
            val controller = Robolectric.buildService(WaliKeyboardService::class.java).create()
            val service = controller.get()
            service.onInitializeInterface()
            service.setInputView(service.onCreateInputView())
            InputMethodService::class.java.getDeclaredMethod(
                "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
            ).apply { isAccessible = true }.invoke(service, connection, info, false)
            service.onStartInputView(info, false)
            shadowOf(Looper.getMainLooper()).idle()
            return Started(controller, field)
        }

        /**
         * The rest of the host's part, for runs that let time pass or send key events: the
         * keyboard's window gets its token (its delayed show then succeeds) and the field's window
         * the focus; a second passes.
         */
        fun showWindows(keyboard: Started) {
            val window = keyboard.service.window
            window.javaClass.getDeclaredMethod("setToken", IBinder::class.java)
                .apply { isAccessible = true }.invoke(window, Binder())
            keyboard.field.viewRootImpl.windowFocusChanged(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

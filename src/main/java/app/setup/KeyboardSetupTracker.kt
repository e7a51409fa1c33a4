/*
 * Derives the setup step from two system reads and publishes it through stepState. StateFlow skips
 * a value equal to the current one, so a refresh that finds the same step does not notify
 * collectors.
 */
package app.setup

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the keyboard's setup step; the screens that read it refresh it from the system first.
 */
object KeyboardSetupTracker {

    @JvmStatic
    val stepState = MutableStateFlow(KeyboardSetupStep.KEYBOARD_ENABLE)

    /** Reads whether this app's keyboard is enabled and whether it is the current input method. */
    @JvmStatic
    fun refresh(context: Context): KeyboardSetupStep {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabled = imm.enabledInputMethodList.any { it.packageName == context.packageName }
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // DEFAULT_INPUT_METHOD holds a flattened component name in package/class form; a null,
        // empty or unparsable value counts as not selected.
        val selected = !current.isNullOrEmpty() &&
            ComponentName.unflattenFromString(current)?.packageName == context.packageName
        // Enabling is checked first, so a keyboard that is current but not enabled still reports
        // KEYBOARD_ENABLE.
        val step = when {
            !enabled -> KeyboardSetupStep.KEYBOARD_ENABLE
            !selected -> KeyboardSetupStep.KEYBOARD_SWITCH
            else -> KeyboardSetupStep.ACTIVATED
        }
        stepState.value = step
        return step
    }
}

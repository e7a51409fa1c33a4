/*
 * A Runnable that runs one of four deferred UI actions when posted, picked by mode and applied to
 * the stored target. Mode 0 clears MainActivity.isBound, 1 passes a SettingsController to its
 * companion handler, 2 clears a fragment's isLaunching flag, and any other mode focuses an input
 * field and asks for the soft keyboard.
 */
package app.inject

import android.content.Context
import app.setup.AppInitializer
import android.view.inputmethod.InputMethodManager
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment
import com.google.android.material.textfield.TextInputEditText
import app.settings.SettingsController

class DeferredTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0 -> { (target as MainActivity).isBound = false }
            1 -> { SettingsController.handlePostedTask(target as SettingsController) }
            2 -> { (target as AllThemesFragment).isLaunching = false }
            else -> {
                // Each branch casts target to the type its mode expects, so a mismatched pair
                // throws ClassCastException when the task runs.
                val initializer = target as AppInitializer
                (initializer.etInputTest as TextInputEditText).requestFocus()
                val editText = initializer.etInputTest as TextInputEditText
                // The field takes focus first so that the keyboard request applies to it.
                val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}

/*
 * Single-method listener that the language list calls with the chosen entry.
 */
package app.inject

import com.example.voicewali.models.LanguageSelection

/** Told which app language the user picked, and at which row of the list. */
interface AppLanguageCallback {
    fun onHelperLanguageSelected(item: LanguageSelection, position: Int)
}

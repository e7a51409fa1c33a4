/*
 * Callers get the tapped model, its card view and its adapter position together.
 */
package app.ui.themes

import android.view.View
import com.example.voicewali.models.MyThemeModel

/** Told which theme card the user tapped, with the card and its row. */
interface ThemeClickListener {
    fun onThemeClick(model: MyThemeModel, view: View, position: Int)
}

/*
 * Binds one theme card. It clears the card color, sets the theme's background drawable, and routes
 * clicks to the optional listener with the card and adapter position. The selected marker shows
 * only when both the stored theme id and the stored fragment name match the model. Preferences
 * come from the shared AppPreferences.instance, which is created from the view context and stored
 * when absent. binding must be set before bindTheme is called.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ColorResources
import app.ui.themes.ThemeClickListener
import util.ViewClickBinder
import app.keyboard.AppPreferences
import com.example.voicewali.models.MyThemeModel

class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: CardDesignListItemBinding
    var listener: ThemeClickListener? = null

    fun bindTheme(model: MyThemeModel?) {

        // A null model leaves the view exactly as it was.
        if (model != null) {
            binding.sldItem.apply {
                setCardBackgroundColor(context.getColor(ColorResources.transparent))

                this@ThemeViewHolder.binding.layMain.background =
                    ContextCompat.getDrawable(context, model.bgDrawable)

                ViewClickBinder.bind(this) { _: View -> onThemeClick(model) }

                // The first bind without an instance creates and caches AppPreferences, so later
                // binds reuse it.
                val selectedThemeId =
                    AppPreferences.instance?.readSelectedTheme()
                        ?: AppPreferences(context).apply {
                            AppPreferences.instance = this
                        }
                            .readSelectedTheme()
                if (model.themeId == selectedThemeId) {
                    val selectedFragment =
                        (AppPreferences.instance ?: AppPreferences(context).apply {
                            AppPreferences.instance = this
                        }).preferences.getString("WaliSelectedFragment", "SolidFragment")!!
                    if (model.fragmentString == selectedFragment) {
                        binding.dImgtrSelected.visibility = View.VISIBLE
                    } else {
                        binding.dImgtrSelected.visibility = View.GONE
                    }
                } else {
                    binding.dImgtrSelected.visibility = View.GONE
                }

            }
        }
    }

    private fun onThemeClick(model: MyThemeModel) {
        listener?.onThemeClick(model, binding.sldItem, bindingAdapterPosition)
    }

}

/*
 * Wraps one list entry for EmojiAdapter and binds it to the holder that adapter created, in one of
 * two kinds set at construction. The default kind holds a CountriesModel and fills a LoadingHolder
 * row with the capitalized country name, its flag, and a selected or unselected marker. The marker
 * is chosen by comparing languageCode with selectedLanguage. The LanguageSelection kind hands its
 * data to LanguageViewHolder.bind.
 */
package adapters

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.models.LanguageSelection
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources
import cylelix.BaseAdapterItem
import app.ids.DimenResources
import app.ids.DrawableRes
import keyboard.ViewClickHandler
import app.util2.capitalize
import app.ui.LanguageViewHolder
import app.ui.LoadingHolder

class LanguageItem() : BaseAdapterItem() {

    /**
     * Holds a CountriesModel for kind 0 or a LanguageSelection for kind 1, and bind casts it
     * according to type.
     */
    var item: Any? = null
    /**
     * Must be set before bind, since it is compared with each country's languageCode. The default
     * constructor leaves it unset.
     */
    lateinit var selectedLanguage: String
    var type = 0
        private set

    /**
     * Marks the item as kind 1, so bind routes it to LanguageViewHolder.
     */
    constructor(data: LanguageSelection, selectedLanguage: String) : this() {
        this.item = data
        this.selectedLanguage = selectedLanguage
        type = 1
    }

    /**
     * Every branch returns 0, so the kind never affects which holder EmojiAdapter creates.
     */
    override fun viewType(): Int {
        when(type) {
            0 -> {
                return 0
            }
            1 -> {
                return 0
            }
            else -> {
                return 0
            }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        when(type) {
            0 -> {
                //Bind with a country
                val holder = holder as LoadingHolder
                // A null item binds nothing, leaving the recycled row's earlier text and icons. A
                // null name or missing drawable throws at its !! below.
                item?.let { theme ->
                    val drawableSize = holder.itemView.context.resources.getDimensionPixelSize(DimenResources.drawable_icon_arrow)
                    (theme as CountriesModel).apply {
                        (holder.binding.target as MaterialTextView).text = name!!.capitalize().trim().toString()
                        val drawable = AppCompatResources.getDrawable(holder.itemView.context, DrawableRes.select_language_icon)
                        val unselectDrawable = AppCompatResources.getDrawable(holder.itemView.context, DrawableRes.un_select_language_icon)

                        unselectDrawable!!.setBounds(0, 0, drawableSize, drawableSize)
                        drawable!!.setBounds(0, 0, drawableSize, drawableSize)
                        val defaultDrawableSize = holder.itemView.context.resources.getDimensionPixelSize(DimenResources.drawable_icon_flag)
                        val drawable2 = AppCompatResources.getDrawable(holder.itemView.context, flagInt)
                        drawable2!!.setBounds(0, 0, defaultDrawableSize, defaultDrawableSize)
                        //Check for the selected language.
                        val bool = languageCode == selectedLanguage

                        // With selectedLanguage "en", only the country whose languageCode is "en"
                        // gets the selected icon on the right. All others get the unselected icon,
                        // and every row keeps its flag on the left.
                        if (bool) {
                            (holder.binding.target as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, drawable, null)
                        } else {
                            (holder.binding.target as MaterialTextView).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, unselectDrawable, null)
                        }
                        // this@LanguageItem is needed because, inside apply, this refers to the
                        // CountriesModel. The handler receives this item together with its holder.
                        holder.itemView.setOnClickListener(ViewClickHandler(3, holder, this@LanguageItem))
                    }
                }
            }
            else -> {
                // A wrong holder type or a non-LanguageSelection item is logged rather than
                // thrown, leaving the row unbound.
                try{
                    val languageViewHolder = holder as LanguageViewHolder
                    languageViewHolder.bind(item as LanguageSelection, selectedLanguage)
                } catch (e: Exception){
                    Log.e("adapterException_", "Error binding data to view holder at position $position", e)
                }
            }
        }
    }
}

/*
 * Feeds a RecyclerView from one shared item list in one of four modes chosen by type: theme cards
 * with category rows, a country language list, an app language selection list, or plain emoji text
 * keys. setData wraps incoming models in LanguageItem objects and refreshes the whole list.
 * onCreateViewHolder then builds the holder each mode needs and gives it the onClick callback,
 * cast to the listener type that mode expects. In the three list modes, onBindViewHolder hands
 * each row to the item's own bind, so the holder class made here must match the cast
 * LanguageItem.bind performs.
 */
package adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.delegate.HolderBinding
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.models.LanguageSelection
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import cylelix.BaseAdapterItem
import cylelix.EmojiViewHolder
import app.ids.LayoutIds
import app.ids.ViewIds
import app.inject.AppLanguageCallback
import app.inject.LanguageResultCallback
import app.ui.CardDesignListItemBinding
import app.voice.popup.PageClickListener
import selection.LanguageSelectionBinding
import app.ui.themes.ThemeClickListener
import ui.CategoryViewHolder
import app.ui.LanguageViewHolder
import app.ui.LoadingHolder
import app.ui.ThemeViewHolder
import androidx.viewbinding.ViewBindings

// type: 0 themes, 1 language list, 2 language selection, anything else emojis
class EmojiAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one of several callback types, and each onCreateViewHolder branch casts it to the type
     * it needs, so a mismatched callback fails there with a ClassCastException. Neither secondary
     * constructor supplies a LanguageResultCallback, so mode 1 needs one assigned here before
     * views are created.
     */
    var onClick: Any? = null
    /**
     * Only the secondary constructors assign this. When the adapter is built with the primary
     * constructor, callers must assign it before setData or any adapter callback, or the lateinit
     * read throws.
     */
    lateinit var items: ArrayList<Any>

    /**
     * Fixes the mode to 2 (language selection) with an empty list ready for setData.
     */
    constructor(onClick: AppLanguageCallback) : this(2) {
        this.onClick = onClick
        items = ArrayList()
    }

    constructor(onClick: ThemeClickListener) : this(0) {
        this.onClick = onClick
        items = ArrayList()
    }

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged. Mode 1 wraps each
     * CountriesModel in a LanguageItem of its default kind. Every other mode wraps each entry as a
     * LanguageSelection item. The same selectedLanguage code is stored in every item and compared
     * during binding.
     */
    fun setData(selectedLanguage: String, list: ArrayList<*>) {
        when (type) {
            1 -> {
                items.clear()
                // A non-CountriesModel entry throws ClassCastException out of this method after
                // the list has already been cleared.
                list.forEachIndexed { _, model ->
                    val languageItem = LanguageItem()
                    languageItem.item = model as CountriesModel
                    languageItem.selectedLanguage = selectedLanguage
                    items.add(languageItem)
                }
                notifyDataSetChanged()
            }
            else -> {
                // A failed cast is only logged: items keeps the entries added before the failure,
                // and no refresh is signalled.
                try {
                    items.clear()
                    list.forEachIndexed { _, selection ->
                        items.add(LanguageItem(selection as LanguageSelection, selectedLanguage))
                    }
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.e("adapterException_", "Error setting data", e)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (type) {
            0 -> {
                // 1 is a category row, 0 a theme row
                try {
                    // Any value other than 1 maps to 0, so an item reporting 5 is shown as a theme
                    // card. The catch repeats the same check, so an exception it raises again
                    // leaves the method.
                    if ((items[position] as BaseAdapterItem).viewType() != 1) {
                        return 0
                    }
                } catch (e: Exception) {
                    if ((items[position] as BaseAdapterItem).viewType() != 1) {
                        return 0
                    }
                }
                return 1
            }
            // Mode 1 passes the item's own value through. LanguageItem always reports 0, and
            // onCreateViewHolder ignores the view type in this mode.
            1 -> return (items[position] as BaseAdapterItem).viewType()
            2 -> {
                // The computed value is discarded, so mode 2 always returns 0; the call only leads
                // to a log entry when an item is not a BaseAdapterItem.
                try {
                    (items[position] as BaseAdapterItem).viewType()
                } catch (e: Exception) {
                    Log.e("adapterException_", "Error getting item view type at position $position", e)
                }
                return 0
            }
            else -> return super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        when (type) {
            0, 1, 2 -> return items.size
            else -> {
                // Only the emoji mode logs the count; every mode returns the same size.
                Log.d("StylishFonts", "getItemCount:${items.size}")
                return items.size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                try {
                    if (viewType == 1) {
                        // The category layout's root must itself be a TextView; otherwise the cast
                        // below throws and is rethrown as a RuntimeException.
                        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.category_item, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        val textView = view as TextView
                        val binding = HolderBinding(textView, 12)
                        val holder = CategoryViewHolder(textView)
                        holder.binding = binding
                        return holder
                    } else {
                        // Only 0 and 1 are accepted in mode 0, matching the two values
                        // getItemViewType returns for it.
                        if (viewType != 0) {
                            throw IllegalArgumentException("Invalid view type: $viewType")
                        }
                        val binding = CardDesignListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        val clickListener = onClick as ThemeClickListener
                        val holder = ThemeViewHolder(binding.root as CardView)
                        holder.binding = binding
                        holder.listener = clickListener
                        return holder
                    }
                } catch (e: Exception) {
                    // Every failure in this mode is logged and rethrown wrapped, so creation never
                    // returns a partial holder.
                    Log.e("adapterException_", "Error creating view holder for view type $viewType", e)
                    throw RuntimeException("Error creating view holder ThemeAdapter", e)
                }
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.language_list_item, parent, false)
                // id tracks which required child is being checked, so the exception below names
                // the first one missing: dividerD if it is absent, otherwise tvLanguageName. The
                // divider is only checked for presence and is not bound.
                var id = ViewIds.dividerD
                if (ViewBindings.findChildViewById<MaterialDivider>(view, id) != null) {
                    id = ViewIds.tvLanguageName
                    val languageName = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (languageName != null) {
                        val layout = view as ConstraintLayout
                        val binding = HolderBinding(layout, languageName)
                        // Succeeds only if onClick was set to a LanguageResultCallback beforehand.
                        val clickListener = onClick as LanguageResultCallback
                        val holder = LoadingHolder(layout)
                        holder.binding = binding
                        holder.iconBinding = clickListener
                        return holder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                try {
                    val binding = LanguageSelectionBinding.bind(
                        LayoutInflater.from(parent.context).inflate(LayoutIds.language_selection_item, parent, false)
                    )
                    val clickListener = onClick as AppLanguageCallback
                    // The card view becomes the holder's root, and the AppLanguageCallback becomes
                    // its helper for row clicks.
                    val holder = LanguageViewHolder(binding.card as MaterialCardView)
                    holder.binding = binding
                    holder.helper = clickListener
                    return holder
                } catch (e: Exception) {
                    // Like mode 0, any inflate, bind or cast failure is logged and rethrown
                    // wrapped instead of returning a holder.
                    Log.e("adapterException_", "Error creating view holder", e)
                    throw RuntimeException("Error creating view holder WaliLanguageSelectionAdapter", e)
                }
            }
            else -> {
                // Emoji holders are created without any callback; a click listener is attached on
                // each bind instead.
                val layoutIds = LayoutInflater.from(parent.context).inflate(LayoutIds.emoji_key_text, parent, false)

                return EmojiViewHolder(layoutIds)
            }
        }
    }

    /**
     * Modes 0 and 2 log and swallow binding errors, leaving the row showing whatever it held
     * before. Mode 1 lets them propagate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                try {
                    (items[position] as BaseAdapterItem).bind(holder, position)
                } catch (e: Exception) {
                    Log.e("adapterException_", "Error binding view holder at position $position", e)
                }
            }
            1 -> {
                (items[position] as BaseAdapterItem).bind(holder, position)
            }
            2 -> {
                try {
                    (items[position] as BaseAdapterItem).bind(holder, position)
                } catch (e: Exception) {
                    Log.e("adapterException_", "Error binding view holder at position $position", e)
                }
            }
            else -> {
                val viewHolder = holder as EmojiViewHolder

                // Expects each entry to be a CharSequence rather than a LanguageItem wrapper built
                // by setData, so emoji data must be placed in items directly.
                val emoji = items[position] as CharSequence

                viewHolder.emojiText.text = emoji

                // A new listener is created on every bind. It captures the position as it was at
                // bind time and passes this adapter along.
                viewHolder.emojiContainer.setOnClickListener(PageClickListener(position, 2, this))
            }
        }
    }

}

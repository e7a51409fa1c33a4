/*
 * Wraps one model object in a BaseAdapterItem and binds it to the holder its type code expects.
 * Type 0 binds a FavouriteTranslations into a FavouriteHolder, 1 binds a TranslationRecord into a
 * TranslationHolder, and 2 binds a StatusFile with its position into a StatusViewHolder. Any other
 * code binds a MyThemeModel into a ThemeViewHolder. The adapter decides which holder is created,
 * so it must create the kind this code expects.
 */
package adapters

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.example.voicewali.models.MyThemeModel
import com.example.voicewali.models.StatusFile
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.room.entity.TranslationRecord
import app.ui.FavouriteHolder
import app.ui.StatusViewHolder
import app.ui.ThemeViewHolder
import app.ui.TranslationHolder
import cylelix.BaseAdapterItem

/**
 * Generic row wrapping one of several models; type picks the holder and cast, while viewType
 * always returns 0.
 */
class ListItem : BaseAdapterItem {
    var item: Any? = null
    private var type = 0

    /**
     * Leaves item null, so the holder's bind receives null.
     */
    constructor(type: Int) {
        this.type = type
    }

    constructor(obj: Any?, type: Int) {
        item = obj
        this.type = type
    }

    override fun viewType(): Int {
        return 0
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            // A wrong holder or model type throws ClassCastException here. It is logged with the
            // position, and the row keeps whatever it showed before.
            0 -> try {
                FavouriteHolder.bind(
                    holder as FavouriteHolder,
                    item as FavouriteTranslations?
                )
            } catch (ex: Exception) {
                Log.e("adapterException_", "Error binding data to view holder at position $position", ex)
            }

            1 -> try {
                (holder as TranslationHolder).bind(item as TranslationRecord?)
            } catch (ex: Exception) {
                Log.e("adapterException_", "Error binding data to view holder at position $position", ex)
            }

            2 -> try {
                (holder as StatusViewHolder).bind(item as StatusFile?, position)
            } catch (ex: Exception) {
                Log.e("adapterException_", "Error binding data to view holder at position $position", ex)
            }

            else -> try {
                (holder as ThemeViewHolder).bindTheme(item as MyThemeModel?)
            } catch (ex: Exception) {
                Log.e("adapterException_", "Error binding data to view holder at position $position", ex)
            }
        }
    }
}

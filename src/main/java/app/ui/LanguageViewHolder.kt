/*
 * Shows one language row in a RecyclerView: the name in two text views, a Glide-loaded flag, and
 * an outline colored by whether the row matches the current selection. A click reports the item
 * and its position to the helper callback. binding and helper are lateinit, so both must be
 * assigned before bind runs.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.voicewali.models.LanguageSelection
import androidx.core.content.ContextCompat
import app.ids.ColorResources
import app.inject.AppLanguageCallback
import selection.LanguageSelectionBinding
import util.ViewClickBinder

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: LanguageSelectionBinding
    lateinit var helper: AppLanguageCallback

    fun bind(item: LanguageSelection, selectedLanguage: String) {
        // bindingAdapterPosition is read when the click happens, so it reflects the row's position
        // at that moment.
        ViewClickBinder.bind(binding.mView) { _: View -> helper.onHelperLanguageSelected(item, bindingAdapterPosition) }
        binding.txtName.text = item.name
        binding.dText.text = item.name

        // For example, "en" against an item code "en" gets the primary stroke, and any other code
        // gets grey.
        if (selectedLanguage == item.languageCode) {
            binding.mView.strokeColor =
                ContextCompat.getColor(binding.mView.context, ColorResources.color_primary)
        } else {
            binding.mView.strokeColor =
                ContextCompat.getColor(binding.mView.context, ColorResources.grey_400)
        }

        Glide.with(binding.mView.context)
            .load(item.flagInt)
            .into(binding.imgFlag)
    }

}

/*
 * Collects flow values in one of two modes picked by kind. With kind 0 each emission ignores the
 * value, runs owner as a suspend action and then cancels scope as a CoroutineScope. With any other
 * kind, owner must be a TranslationFragment and scope a FragmentActivity, and each emitted
 * TranslationRecord or null refreshes the translation screen and its ad container.
 */
package app.analytics

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.example.voicewali.room.entity.TranslationRecord
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.util2.capitalize
import app.ids.DrawableRes

class RecordCollector(

    val kind: Int,
    val owner: Any?,
    val scope: Any?,

    ) : FlowCollector<Any?> {

    // Runs the stored action, then cancels the scope.
    suspend fun runAndCancel() {
        // Cancels only after the action returns, so this cancel does not cut the action short.
        @Suppress("UNCHECKED_CAST")
        (owner as suspend () -> Unit)()
        (scope as CoroutineScope).cancel()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> runAndCancel()

            else -> {
                val rec = value as TranslationRecord?
                with(owner as TranslationFragment) {
                    containerBinding.progress.visibility = View.GONE
                    containerBinding.btnTranslate.visibility = View.VISIBLE
                    // A null record counts as not favourite, so the un-favourite icon is loaded.
                    Glide.with(scope as androidx.fragment.app.FragmentActivity)
                        .load(if (rec?.isFavorite == true) DrawableRes.favourite_icon else DrawableRes.un_favourite_icon)
                        .into(nativeAdBinding.imgFavourite)

                    // With no record, the fragment's attachContainerView fills the container
                    // instead of the record view.
                    if (rec == null) {
                        attachContainerView()
                    } else {
                        val adContainer = binding.Container as FrameLayout
                        // The native view is detached from any earlier parent before addView,
                        // which throws when a view already has a parent.
                        adContainer.removeAllViews()
                        (nativeAdBinding.root.parent as? ViewGroup)?.removeView(nativeAdBinding.root)
                        adContainer.visibility = View.VISIBLE
                        adContainer.addView(nativeAdBinding.root)
                        nativeAdBinding.tvTextInput.text =
                            Editable.Factory.getInstance().newEditable(rec.originalText)
                        // A missing language code falls back to en for the source and es for the
                        // destination before the country lookup.
                        nativeAdBinding.tvSourceLanguage.text =
                            viewModel.repository
                                .findCountryByCode(rec.sourceLanguageCode ?: "en").name
                                ?.capitalize()
                                ?.trim()
                                ?.toString()

                        nativeAdBinding.tvOutPutLanguage.text =
                            viewModel.repository
                                .findCountryByCode(rec.destinationLanguageCode ?: "es").name
                                ?.capitalize()
                                ?.trim()
                                ?.toString()

                        nativeAdBinding.tvOutPutTextInput.text = rec.translatedText
                    }
                }
            }
        }
    }

}

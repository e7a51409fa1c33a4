/*
 * Routes results of ads, live data, clicks and translation requests to the translation fragment,
 * with kind choosing the branch. A translation started through kind 3, which
 * TranslationClickListener hands to the interstitial helper as its callback, asks for a kind 5
 * callback, so its result reaches TranslationResultRunnable in mode 1. A translation started
 * without the ad uses kind 4 and mode 0. Both results are posted through runOnUiThread so the
 * views are touched on the main thread.
 */
package app.translation2

import app.util2.focusAndShowKeyboard
import app.util2.getClipboardText
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads2.NativeAdHelper
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class TranslationCallback(
    private val activity: FragmentActivity,
    private val fragment: TranslationFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Takes the fragment before the activity but builds the same object as the primary
     * constructor.
     */
    constructor(fragment: TranslationFragment, activity: FragmentActivity, kind: Int) : this(activity, fragment, kind)

    override fun invoke(p1: Any?) {
        when (kind) {
            0->{
                val item = p1 as NativeAdItem

                val cardView = fragment.binding.place
                NativeAdHelper.showNativeAd(
                    activity,
                    item,
                    "translation",
                    cardView,
                    TranslationBindingFactory(fragment, 0)
                )
            }
            1->{
                with(p1 as Boolean?){
                    Log.d("mCheck", "observeFlows: $this")
                    // The paste button shows only while the clipboard has text and the input is empty
                    val clipboardText = activity.getClipboardText()
                    // Example: a clipboard holding "hi" with an empty input gives VISIBLE; a
                    // clipboard of only spaces, or any typed input, gives GONE.
                    fragment.containerBinding.btnClearInput.visibility = if (clipboardText != null && !clipboardText.isBlank() && fragment.containerBinding.tvTextInput.text.isNullOrEmpty()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }

            }
            2->{
                with(p1 as View){
                    fragment.containerBinding.tvTextInput.setText("")
                    fragment.attachContainerView()
                    focusAndShowKeyboard(fragment.containerBinding.tvTextInput,activity)
                }
            }
            3->{
                // The input is read at the moment this callback runs and is trimmed of outer
                // whitespace.
                fragment.viewModel.translate(
                    fragment.containerBinding.tvTextInput.text
                        .toString()
                        .trim(),
                    TranslationCallback(activity, fragment,5)
                )
            }
            4->{
                (activity).apply {
                    this.runOnUiThread(TranslationResultRunnable(p1 as String, fragment,0))
                }
            }
            else->{
                activity.runOnUiThread(TranslationResultRunnable(p1 as String, fragment,1))
            }
        }

        return Unit
    }
}

/*
 * Handles clicks on the translation screen's buttons, and the constructor's selector picks the
 * action: 0 speaks the input text, 1 speaks the output text, 2 shares the output text, and any
 * other value asks the view model to update the favourite state. Each action hides the keyboard
 * and logs an analytics event and message. It then either reads one of the fragment's native-ad
 * text fields and passes the text to the view model or the share helper, or shows a toast when
 * there is nothing to use.
 */
package app.translation2

import android.text.TextUtils
import android.view.View
import app.ids.StringIds
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import app.util.ToastUtils
import app.analytics.AnalyticsHolder
import app.util2.hideKeyboard
import app.util2.shareText

class TranslationClickListener2(
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : View.OnClickListener {
  public override fun onClick(v: View) {
    when (clickOn) {
      0 -> {
        v.hideKeyboard()
        AnalyticsHolder.logEvent("translator_input_speak_clicked")
        AnalyticsHolder.logMessage("Translation input speak Click")
        // TextUtils.isEmpty counts both null and zero-length text as empty, so an empty input
        // field shows the no-text toast and the view model is never asked to speak.
        if (!TextUtils.isEmpty(fragment.nativeAdBinding.tvTextInput.getText())) {
          val text: String = fragment.nativeAdBinding.tvTextInput.getText().toString()
          fragment.viewModel.speakTranslation(text)
        } else {
          ToastUtils.show(fragment, fragment.getString(StringIds.no_text_to_speak))
        }
      }
      1 -> {
        v.hideKeyboard()
        AnalyticsHolder.logEvent("translator_input_speak_clicked")
        AnalyticsHolder.logMessage("Translation input speak Click")
        if (!TextUtils.isEmpty(fragment.nativeAdBinding.tvOutPutTextInput.getText())) {
          val text: String = fragment.nativeAdBinding.tvOutPutTextInput.getText().toString()
          fragment.viewModel.speakOutPutTranslation(text)
        } else {
          ToastUtils.show(fragment, fragment.getString(StringIds.no_text_to_speak))
        }
      }
      2 -> {
        // Only the share branch is wrapped, so any exception thrown while reading the field or
        // starting the share is printed and swallowed, and the click then does nothing visible.
        try {
          AnalyticsHolder.logEvent("translator_output_share_clicked")
          AnalyticsHolder.logMessage("Translation output share Click")
          v.hideKeyboard()
          if (!TextUtils.isEmpty(fragment.nativeAdBinding.tvOutPutTextInput.getText())) {
            val text: String = fragment.nativeAdBinding.tvOutPutTextInput.getText().toString()
            // A detached fragment has a null context, so the share is skipped silently with no
            // toast.
            fragment.context?.let {
              it.shareText(text, "")
            }
          } else {
            ToastUtils.show(fragment, fragment.getString(StringIds.no_text_found_to_share))
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      else -> {
        v.hideKeyboard()
        AnalyticsHolder.logEvent("translator_output_favorite_clicked")
        AnalyticsHolder.logMessage("Translation output favorite Click")
        // The view model reports its result through this callback, and whatever message it passes
        // back is shown as a toast.
        fragment.viewModel.updateFavouriteState { message: String ->
          ToastUtils.show(fragment, message)
        }
      }
    }
  }
}

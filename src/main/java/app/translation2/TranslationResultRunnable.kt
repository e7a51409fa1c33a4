/*
 * Applies a translation result to the UI when it runs. Both selector paths behave the same: the
 * copy icon is shown and the share icon hidden, then a toast shows the given text, or a no-text
 * message when the text is empty.
 */
package app.translation2

import android.view.View
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import app.util.ToastUtils
import app.ids.StringIds

class TranslationResultRunnable(
  private val text: String,
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : Runnable {
  public override fun run() {
    when (clickOn) {
      0 -> {
        // A zero-length text gets the no_text_translate message, so a blank toast is never shown.
        if (text.length > 0) {
          fragment.containerBinding.imgCopy.setVisibility(View.VISIBLE)
          fragment.containerBinding.imgShare.setVisibility(View.GONE)
          ToastUtils.show(fragment, text)
        } else {
          fragment.containerBinding.imgCopy.setVisibility(View.VISIBLE)
          fragment.containerBinding.imgShare.setVisibility(View.GONE)
          ToastUtils.show(fragment, fragment.getString(StringIds.no_text_translate))
        }
      }
      else -> {
        if (text.length > 0) {
          fragment.containerBinding.imgCopy.setVisibility(View.VISIBLE)
          fragment.containerBinding.imgShare.setVisibility(View.GONE)
          ToastUtils.show(fragment, text)
        } else {
          fragment.containerBinding.imgCopy.setVisibility(View.VISIBLE)
          fragment.containerBinding.imgShare.setVisibility(View.GONE)
          ToastUtils.show(fragment, fragment.getString(StringIds.no_text_translate))
        }
      }
    }
  }
}

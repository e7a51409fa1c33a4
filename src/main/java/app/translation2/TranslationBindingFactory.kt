package app.translation2

import android.view.View
import app.ads.view.TranslationAfterBinding
import app.ads.view.TranslationSimpleBinding
import app.ids.LayoutIds
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

// 0 hides the card, 1 builds the simple translation binding, other values the after-translation binding.
class TranslationBindingFactory(
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : Function0<Any> {
  /**
   * Returns Unit for selector 0, otherwise a new binding; callers must cast the result to the type
   * matching their selector.
   */
  public override fun invoke(): Any {
    when (clickOn) {
      0 -> {
        fragment.binding.adCard.setVisibility(View.GONE)
        return Unit
      }
      1 -> {
        // Inflated without a parent, so the caller decides where the root view is attached; bind
        // throws naming the first required view that is missing.
        val view: View =
            fragment.layoutInflater.inflate(LayoutIds.simple_translation_layout,
                null, false)
        return TranslationSimpleBinding.bind(view)
      }
      else -> {
        // Any selector other than 0 or 1 builds the after-translation binding from this layout.
        val view: View =
            fragment.layoutInflater.inflate(LayoutIds.after_translation_layout,
                null, false)
        return TranslationAfterBinding.bind(view)
      }
    }
  }
}

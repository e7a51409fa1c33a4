/*
 * Supplies the activity's default view model factory each time it is invoked; requireActivity
 * throws when the fragment has no activity.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class TranslationFactoryProvider(
  private val fragment: TranslationFragment
) : Function0<Any> {
  public override fun invoke(): Any {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}

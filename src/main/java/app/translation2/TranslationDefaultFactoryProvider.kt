/*
 * Returns the hosting activity's default view model factory, read again on each call;
 * requireActivity throws if the fragment is not attached.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

class TranslationDefaultFactoryProvider(
  private val fragment: TranslationFragment
) : Function0<Any> {
  public override fun invoke(): Any {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}

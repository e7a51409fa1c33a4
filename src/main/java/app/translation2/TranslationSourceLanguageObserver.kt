/*
 * Collects the view model's input language flow and, through TranslationFlowCollector mode 1,
 * shows each language's name in cta.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.CoroutineScope

class TranslationSourceLanguageObserver(
  private val fragment: TranslationFragment
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope): Unit {
    fragment.viewModel.inputLanguage.collect(TranslationFlowCollector(fragment, 1))
  }
}

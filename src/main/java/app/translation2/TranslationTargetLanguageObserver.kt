/*
 * Collects the view model's output language flow and, through TranslationFlowCollector mode 2,
 * writes each language's name into titleView.
 */
package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.CoroutineScope

class TranslationTargetLanguageObserver(
  private val fragment: TranslationFragment
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope): Unit {
    fragment.viewModel.outputLanguage.collect(TranslationFlowCollector(fragment, 2))
  }
}

/*
 * A suspending block that collects the view model's current record flow with a RecordCollector in
 * mode 1, and stays suspended for as long as that flow keeps emitting.
 */
package app.translation2

import androidx.fragment.app.FragmentActivity
import app.analytics.RecordCollector
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.CoroutineScope

class TranslationHistoryObserver(
  private val fragment: TranslationFragment,
  private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope): Unit {
    fragment.viewModel.currentRecord.collect(RecordCollector(1, fragment, activity))
  }
}

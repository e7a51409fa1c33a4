/*
 * Collects the subscription status flow only while the fragment's lifecycle is at least STARTED,
 * and hands each status to TranslationFlowCollector mode 0, which hides the ad card for premium
 * users.
 */
package app.translation2

import app.analytics.AnalyticsManager
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.flowWithLifecycle

class TranslationPremiumObserver(
  private val fragment: TranslationFragment
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope): Unit {
    AnalyticsManager.getDataFlow().flowWithLifecycle(fragment.lifecycle).collect(TranslationFlowCollector(fragment,
        0))
  }
}

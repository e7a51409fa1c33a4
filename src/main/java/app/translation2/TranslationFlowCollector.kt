/*
 * Turns each value emitted by a flow into a change on the translation screen. Values arrive
 * untyped and are cast to the type the selector expects, so a value of any other type throws a
 * ClassCastException.
 */
package app.translation2

import android.view.View
import com.example.voicewali.models.CountriesModel
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.FlowCollector
import app.util2.capitalize

// 0 reacts to the subscription state, 1 and 2 show the source and target language names.
class TranslationFlowCollector(
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?): Unit {
    when (clickOn) {
      0 -> {
        value as UserStatus
        // Only PREMIUM hides the ad card, and no status makes it visible again here.
        if (value == UserStatus.PREMIUM) {
          fragment.binding.adCard.setVisibility(View.GONE)
        }
      }
      1 -> {
        value as String
        // The emitted language value is looked up through the view model, and the source
        // language's name goes into cta.
        val country: CountriesModel = fragment.viewModel.findCountry(value)
        fragment.binding.cta.setText(country.name?.let {
            it.capitalize() }?.trim())
      }
      else -> {
        value as String
        val country: CountriesModel = fragment.viewModel.findCountry(value)
        // A country with a null name passes null to setText.
        fragment.binding.titleView.setText(country.name?.let {
            it.capitalize() }?.trim())
      }
    }
  }
}

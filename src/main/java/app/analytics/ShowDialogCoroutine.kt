package app.analytics

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

class ShowDialogCoroutine(
    val vm: OfferPageDataSource,
    val activity: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Direct launch skips the suspend action entirely; only one of the two paths runs per
        // call.
        if (vm.configRepository.shouldLaunchDirectly()) {
            AnalyticsManager.launch(activity)
        } else {
            vm.launchAction(SuspendAction(1, null), activity)
        }
    }
}

/*
 * Shows a progress bar layout over the activity unless the config repository disables the splash
 * progress bar. The layout is inflated with no parent and attachToParent false, so it has no
 * parent yet when it is added below.
 */
package app.analytics

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import bindings.ProgressBarLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProgressBarInjector(
    val vm: OfferPageDataSource,
    val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Accepts a continuation as a third argument but passes on only vm and activity.
     */
    constructor(vm: OfferPageDataSource, activity: Activity, completion: Continuation<*>?) : this(vm, activity)

    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.configRepository.getSplashProgressBarDisabled()) return
        val root = ProgressBarLayoutBinding.inflate(
            activity.layoutInflater,
            null,
            false,
        ).root
        // Add on top of the content view, or make it the content when there is none.
        val content = activity.findViewById<View>(android.R.id.content) as? ViewGroup
        if (content != null) {
            content.addView(root)
        } else {
            activity.setContentView(root)
        }
    }
}

/*
 * Calls refreshNativeStatus and then refreshBanner on the view model, in that order, passing both
 * the same lifecycle scope.
 */
package app.ads

import androidx.lifecycle.LifecycleCoroutineScope

class InitSequenceTask(
        val parent: AdsViewModel,
        val scope: LifecycleCoroutineScope
    ) {
        suspend fun run() {
            parent.refreshNativeStatus(scope)
            parent.refreshBanner(scope)
        }
    }

package app.ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Refreshes the native ad state and then the banner, both in the lifecycle
 * scope of [lifecycleOwner].
 */
suspend fun AdsViewModel.loadLifecycleAd(lifecycleOwner: LifecycleOwner) {
    // Native status is refreshed before the banner; both use the same lifecycle scope.
    val scope = lifecycleOwner.lifecycleScope
    refreshNativeStatus(scope)

    val bannerScope = lifecycleOwner.lifecycleScope
    refreshBanner(bannerScope)
}

/*
 * Shows a loaded interstitial when `shouldShow` allows it and the keyboard is not enabled.
 * Otherwise it emits `Unit` on `AnalyticsManager.events`. When allowed, it shows the ad only if
 * the provider's `nativeState` holds a `SuccessResult`, and before showing it launches
 * `SettingsLoadTask` on the provider's scope.
 */
package app.analytics

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import kotlinx.coroutines.launch

private suspend fun showInterstitial(activity: AppCompatActivity, forceShow: Boolean) {
    val mgr = OfferPageDataSource.getInstance(activity)
    val allowed = mgr.shouldShow(forceShow)
    if (allowed && !OfferPageDataSource.isKeyboardEnabled(activity)) {
        val manager = AdsManager.admobProvider
        // A null provider only logs an error, so no event is emitted on this path either.
        if (manager != null) {
            val state = manager.nativeState.value
            // Any state other than `SuccessResult` does nothing at all: no ad is shown and no
            // event is emitted.
            if (state is SuccessResult<*>) {
                manager.scope.launch(block = SettingsLoadTask(manager, null))
                val ad = state.data as InterstitialAd
                ad.show(activity)
            }
        } else {
            Log.e(
                "AdManager",
                "Manager was not initialized. Please call AdManager.init() method in your Application class"
            )
        }
    } else {
        AnalyticsManager.events.emit(Unit)
    }
}

/*
 * Handles full-screen events for an interstitial in one of two modes, chosen by the constructor.
 * Mode 0 comes from collectAdStatus and works against an AdsViewModel and a lifecycle scope: it
 * logs clicks, re-emits the ad state and resets the native state to Initial. Mode 1 works against
 * InterstitialAdHelper's shared flags. It clears those flags on dismiss or failure, logs
 * analytics, preloads the next ad after a dismiss and reports the outcome through showCallback.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.AnalyticsHolder
import app.analytics.OfferPageDataSource
import app.ads.manager.BaseAdProvider
import app.ads2.InterstitialAdHelper
import com.example.voicewali.models.InterstitialAdItem
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zendavia.jedy_core_sdk.data.models.Initial
import kotlinx.coroutines.launch

class InterstitialCallback : FullScreenContentCallback {

    /**
     * Set to 0 by the view-model constructor and to 1 by the context one; every override treats
     * any non-zero value as the second mode.
     */
    val mode: Int
    val context: Any
    /**
     * Holds the LifecycleCoroutineScope in mode 0 and the InterstitialAdItem in mode 1; the
     * handlers cast it to match, so mode and this field must stay paired.
     */
    val itemOrScope: Any
    val adUnit: String

    constructor(vm: AdsViewModel, adUnit: String, scope: LifecycleCoroutineScope) {
        this.mode = 0
        this.adUnit = adUnit
        this.context = vm
        this.itemOrScope = scope
    }

    constructor(ctx: Context, item: InterstitialAdItem, adUnit: String) {
        this.mode = 1
        this.adUnit = adUnit
        this.context = ctx
        this.itemOrScope = item
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> {
                super.onAdClicked()
                val offerPageDataSource = OfferPageDataSource.getInstance((context as AdsViewModel).application.applicationContext)
                offerPageDataSource.adClicked = true
                BaseAdProvider.logAdClick(this.adUnit)
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                with(context as AdsViewModel) {
                    // emitAdState runs in the view model's own scope, while the refresh below runs
                    // on the lifecycle scope only once it is started.
                    scope.launch {
                        this@with.emitAdState(this)
                    }
                }
                with(itemOrScope as LifecycleCoroutineScope) {
                    launchWhenStarted {
                        (context as AdsViewModel).refreshNativeStatus(this@with)
                    }
                }
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                Log.d("Ads_", "Admob Interstitial Closed.")
                // The flags are cleared before the preload below, so it runs with the helper
                // marked unloaded and idle.
                InterstitialAdHelper.isLoaded = false
                InterstitialAdHelper.shouldShowWhenLoaded = false
                InterstitialAdHelper.isLoading = false
                with(AnalyticsHolder.logger) {
                    logEvent("${adUnit}_dismiss")
                    logMessage("onAdDismissedFullScreenContent")
                }
                // Preload next one
                InterstitialAdHelper.loadInterstitial(
                    context as Context,
                    itemOrScope as InterstitialAdItem,
                    adUnit
                )

                // Reports true after a dismissal; the failure path reports false.
                InterstitialAdHelper.showCallback?.invoke(true)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                val provider = (context as AdsViewModel)
                Log.e("AdMobProvider", adError.message)
                provider.scope.launch { provider.emitAdState(this) }
                provider.statusJob?.cancel()
                provider.nativeState.value = Initial
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)

                Log.d("Ads_", "Admob Interstitial Failed to Show.")
                with(AnalyticsHolder.logger) {
                    logEvent("${adUnit}_failed_show")
                    logMessage("onAdFailedToLoad")
                }

                InterstitialAdHelper.isLoaded = false
                InterstitialAdHelper.shouldShowWhenLoaded = false
                InterstitialAdHelper.isLoading = false
                InterstitialAdHelper.showCallback?.invoke(false)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                with(context as AdsViewModel) {
                    // On show, the native status job is stopped and nativeState returns to
                    // Initial; the failure branch does the same after re-emitting the ad state.
                    statusJob?.cancel()
                    nativeState.value = Initial
                }
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }
}

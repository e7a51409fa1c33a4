/*
 * Records the outcome of one interstitial load in InterstitialAdHelper's shared flags and logs
 * analytics events named from eventPrefix. For example, the prefix splash gives splash_loaded or
 * splash_failed.
 */
package app.ads2

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdLoadCallback2(
    val context: Context,
    val eventPrefix: String,

    ) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error
        Log.d("Ads_", "Admob Interstitial Failed to Load." + loadAdError.message)
        AnalyticsHolder.logger.logEvent("${eventPrefix}_failed")
        AnalyticsHolder.logger.logMessage("onAdFailedToLoad")
        // A failure clears all three flags, so the helper sees no ready ad, no pending show and no
        // load in progress.
        InterstitialAdHelper.isLoaded = false
        InterstitialAdHelper.shouldShowWhenLoaded = false
        InterstitialAdHelper.isLoading = false
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // The new ad replaces any ad the helper held before the flags below mark it as loaded and
        // ready to show.
        InterstitialAdHelper.interstitialAd = ad
        Log.d(
            "Ads_",
            "Admob Insterstitial Loaded. with ad is == YOUR_INTERSTITIAL_AD_UNIT_ID"
        )
        AnalyticsHolder.logger.logEvent("${eventPrefix}_loaded")
        AnalyticsHolder.logger.logMessage("onAdLoaded")
        InterstitialAdHelper.isLoaded = true
        InterstitialAdHelper.shouldShowWhenLoaded = true
    }
}

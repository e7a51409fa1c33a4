/*
 * Receives the App Open load result requested in ActionHandler kind 0. Both outcomes clear
 * AppOpenAdManager.loading so a later request can go out, and both are logged and tagged. Only
 * success stores the ad, which makes later loadAppOpenAd calls stop early.
 */
package app.ads2

import app.analytics.AnalyticsHolder
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AppOpenAdManager.loading = false
        Log.d("Ads_", "Failed to load App Open ad from Application Class: $p0")
        AnalyticsHolder.logger.tag("app_open_load_failed")
        AnalyticsHolder.logger.debug("App Open Ad is onAdFailedToLoad")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        AppOpenAdManager.appOpenAd = ad
        Log.d("Ads_", "Loaded App Open From Application Class")
        AppOpenAdManager.loading = false
        Log.d("Ads_", "Loaded App Open ad from Application Class")
        AnalyticsHolder.logger.tag("app_open_loaded")
        AnalyticsHolder.logger.debug("App Open Ad is Loaded")
    }
}

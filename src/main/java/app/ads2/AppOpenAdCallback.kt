/*
 * Logs analytics for each full-screen event of a shown app open ad. On dismiss or a failed show,
 * it also empties AppOpenAdManager's held ad and starts a new load bound to the same activity.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.analytics.AnalyticsHolder
import com.example.voicewali.models.AppOpenAdItem
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Reloads the app open ad when one is dismissed or fails to show. It is used for both showing and
 * reloading, with the given activity.
 */
class AppOpenAdCallback(val showOnLoad: Boolean, val activity: Activity) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The held ad is cleared first, so the next foreground start in AppOpenAdLifecycleObserver
        // loads a new ad instead of showing this used one.
        AppOpenAdManager.appOpenAd = null
        Log.i("Ads_", "Show App Open From Application Class")
        AnalyticsHolder.logger.logEvent("app_open_dismiss")
        AnalyticsHolder.logger.logMessage("App Open Ad is onAdDismissedFullScreenContent")
        // showOnLoad is passed on unchanged, so the reload keeps the flag read from preferences
        // when this ad was shown.
        AppOpenAdManager.loadAppOpenAd(
            AppOpenAdItem(
                "YOUR_APP_OPEN_AD_UNIT_ID", showOnLoad
            ), activity
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AnalyticsHolder.logger.logEvent("app_open_failed_to_show")
        AnalyticsHolder.logger.logMessage("App Open Ad is onAdFailedToShowFullScreenContent")
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.loadAppOpenAd(
            AppOpenAdItem(
                "YOUR_APP_OPEN_AD_UNIT_ID", showOnLoad
            ), activity
        )
    }

    /**
     * Only logs here; the held ad stays set until a dismiss or a failure clears it.
     */
    override fun onAdShowedFullScreenContent() {
        AnalyticsHolder.logger.logEvent("app_open_show_full_content")
        AnalyticsHolder.logger.logMessage("App Open Ad is onAdShowedFullScreenContent")
    }
}

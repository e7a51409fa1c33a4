/*
 * Handles load failures and clicks for a preloaded native ad identified by adUnitId. On failure it
 * sets the unit's entry in NativeAdLoader2.loadingScreens to false, runs onFailure, logs the error
 * and item, and sends a failure event; a click sends a click event.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.analytics.AnalyticsHolder
import com.example.voicewali.models.PreLoadNativeAdItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class PreLoadNativeAdListener (val adUnitId: String, val onFailure: () -> Unit, val activity: Activity, val item: PreLoadNativeAdItem): AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // Marks this ad as not loaded
        NativeAdLoader2.loadingScreens[adUnitId] = false

        onFailure.invoke()

       Log.d("Ads_", "$adUnitId  onAdFailedToLoad: " + p0)
       Log.d("Ads_", "$adUnitId  onAdFailedToLoad: " + item + " ")

        AnalyticsHolder.logger.apply {
            // Event names are built from the unit ID: a unit "abc" gives "abc_failed" here and
            // "abc_native_click" on click.
            logEvent("${adUnitId}_failed")
            logMessage("Native Ad is Failed")
        }
    }
    override fun onAdClicked() {
        super.onAdClicked()

        AnalyticsHolder.logger.apply {
            logEvent("${adUnitId}_native_click")
            logMessage("Native Ad is Failed")
        }
    }
}

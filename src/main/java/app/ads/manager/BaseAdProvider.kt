/*
 * Base for ad providers: holds the application and config repository, a shared flow of ad events,
 * and a loading flag that AdsManager clears before the consent request. Its companion logs ad
 * clicks and paid impressions to AnalyticsManager as Bundles tagged with the Admob provider and
 * the ad unit name.
 */
package app.ads.manager

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsManager
import app.analytics.AdType
import app.config.AppConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

abstract class BaseAdProvider(application: Application, configRepository: AppConfigRepository) {

    val application: Application
    val config: AppConfigRepository
    /**
     * Has no replay or buffer, so emit suspends until every subscriber of adEventsFlow takes the
     * value, and values sent with no subscriber are dropped.
     */
    val adEvents = MutableSharedFlow<Any>()
    val adEventsFlow = adEvents.asSharedFlow()
    var loading = false

    init {
        this.application = application
        this.config = configRepository
    }

    /** Passes the user's consent on to the ad networks, then starts the ad SDK. */
    abstract fun applyConsent(activity: AppCompatActivity, consent: Int, proceedCallback: ProceedCallback)

    companion object {
        fun logAdClick(adUnit: String) {
            val params = Bundle()

            params.putString("ad_provider", "Admob")
            params.putString("ad_unit_name", adUnit)

            AnalyticsManager.logEvent(params, "ad_click")
        }

        fun logAdImpression(adUnit: String?, currencyCode: String?, valueInUSD: Double, sdkAdType: AdType) {
            val params = Bundle()

            params.putString("ad_provider", "Admob")
            params.putString("ad_unit_name", adUnit)
            // Logged under "value" as given; NativeAdListener passes the micros already divided by
            // one million.
            params.putDouble("value", valueInUSD)
            params.putString("currency", currencyCode)
            params.putString("ad_type", sdkAdType.nameStr)

            AnalyticsManager.logEvent(params, "ad_impression")
            Log.d("JedySDK-Ads", "ad_impression event, parameters - $params")
        }
    }
}

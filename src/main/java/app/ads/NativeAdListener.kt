/*
 * Receives native ad loads and paid events for one ad unit. A load stores the ad under its unit in
 * NativeAdLoader2's shared map, clears that unit's loading flag, posts the whole map to adLiveData
 * and logs analytics. A paid event is logged as an impression.
 */
package app.ads

import android.util.Log
import app.ads.manager.BaseAdProvider
import app.ads2.NativeAdLoader2
import app.analytics.AnalyticsHolder
import app.analytics.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdListener : OnPaidEventListener, NativeAd.OnNativeAdLoadedListener {

    val adUnit: String

    constructor(vm: AdsViewModel, adUnit: String) {
        this.adUnit = adUnit
    }

    constructor(adUnit: String) {
        this.adUnit = adUnit
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val current = NativeAdLoader2.loadedAds
        current[adUnit] = nativeAd
        NativeAdLoader2.loadingScreens[adUnit] = false
        NativeAdLoader2.adLiveData.postValue(current)

        with(AnalyticsHolder.logger) {
            logEvent("${adUnit}_loaded")
            logMessage("Native Ad is Loaded")
        }

        Log.d("Ads_", "Native Ad is Loaded  $adUnit")
    }

    override fun onPaidEvent(value: AdValue) {
        val currencyCode = value.currencyCode
        // valueMicros counts millionths of the currency unit, so 1500000 micros becomes 1.5.
        val valueInUSD: Double = value.valueMicros / 1000000.0
        BaseAdProvider.logAdImpression(adUnit, currencyCode, valueInUSD, AdType.INTERSTITIAL)
    }
}

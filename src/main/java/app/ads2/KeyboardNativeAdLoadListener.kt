/*
 * Logs each loaded keyboard native ad and passes it straight to the given ViewActionHandler.
 */
package app.ads2

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

class KeyboardNativeAdLoadListener(val callback: ViewActionHandler) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        Log.d("Ads_", "Keyboard banner: onNativeAdLoaded:  ")
        callback(ad)
    }
}

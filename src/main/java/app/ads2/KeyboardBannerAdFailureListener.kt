/*
 * Logs the keyboard banner's load error under the "Ads_" tag and otherwise keeps AdListener's
 * default behaviour.
 */
package app.ads2

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class KeyboardBannerAdFailureListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("Ads_", "Keyboard banner :   onAdFailedToLoad: " + loadAdError + "           ")
    }
}

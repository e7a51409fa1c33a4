/*
 * Calls onInitialized from the SDK's completion listener, ignoring both the initialization status
 * passed to that listener and the value onInitialized returns.
 */
package app.startup

import android.app.Activity
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ads SDK and runs the given task once it reports ready.
 */
object MobileAdsInitializer {

    @JvmStatic
    fun initializeMobileAdsSdk(activity: Activity, onInitialized: () -> Any?) {
        MobileAds.initialize(activity) { onInitialized() }
    }
}

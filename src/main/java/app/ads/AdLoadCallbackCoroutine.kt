package app.ads

import app.ads.manager.AdCallback

/**
 * Enables ads, initializes the SDK and then invokes [callback].
 */
suspend fun AdsViewModel.loadWithCallback(callback: AdCallback) {
    // The flag is set before SDK initialization so that initialization runs with ads enabled.
    isEnabled = true
    initializeSdk()
    callback.invoke()
}

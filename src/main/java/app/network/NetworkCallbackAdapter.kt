/*
 * Network callback that resets the banner ad state and the native ad state separately when
 * connectivity comes back.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.ads.AdsViewModel
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import com.zendavia.jedy_core_sdk.data.models.Initial

/**
 * Told when a network comes up: an ad that failed to load is set back to Initial, so the next
 * refresh loads it again.
 */
class NetworkCallbackAdapter(val viewModel: AdsViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Only ErrorResult is reset; every other state is left alone, so an ad that is already
        // showing is not loaded again.
        if (viewModel.bannerState.value is ErrorResult) viewModel.bannerState.value = Initial
        if (viewModel.nativeState.value is ErrorResult) viewModel.nativeState.value = Initial
    }
}

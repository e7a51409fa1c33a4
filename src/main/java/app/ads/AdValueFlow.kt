/*
 * Emits, once, what the view model's loadNativeAd returns for the context and key.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<LoadAdError?>.adValueFlow(adsViewModel: AdsViewModel, context: Context, keyStr: String) {
    emit(adsViewModel.loadNativeAd(context, keyStr))
}

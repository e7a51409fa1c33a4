/*
 * Loads one interstitial for the configured unit on the main thread after the first event, then
 * wires up its full-screen and paid-event handlers and emits it. The pipeline emits
 * EmptyPurchaseState first, retries once and passes each value to StateCollector.
 */
package app.ads

import androidx.lifecycle.LifecycleCoroutineScope
import app.flow.MappedFlow
import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext

suspend fun AdsViewModel.collectAdStatus(scope: LifecycleCoroutineScope) {
    val adFlow = flow {
        awaitFirstEvent()
        val adUnitName = config.getAdUnitInterstitial()
        val applicationContext = application.applicationContext
        val ad = withContext(Dispatchers.Main) {
            loadInterstitial(applicationContext, adUnitName)
        }
        ad.setFullScreenContentCallback(InterstitialCallback(this@collectAdStatus, adUnitName, scope))
        withContext(Dispatchers.Main) { ad.interstitialPaidEventJob(this@collectAdStatus, adUnitName) }
        emit(ad)
    }
    MappedFlow(adFlow, 4).onStart {
        emit(EmptyPurchaseState)
    }.retry(1) {
        retryDelayFallback(it)
    }.catch(AdLoadErrorLogger).collect(StateCollector(this@collectAdStatus))
}

/*
 * Emits an ErrorResult into the collector and then logs the error under the AdMobProvider tag,
 * with a prefix chosen by errorKind.
 */
package app.ads

import android.util.Log
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import kotlinx.coroutines.flow.FlowCollector

class AdLoadErrorLogger(private val errorKind: Int) {
    suspend fun log(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(ErrorResult(error) as Any)
        // 0 gives banner and 2 gives interstitial; 1 and any other value use the native-ad prefix.
        val message = when (errorKind) {
            0 -> "Failed to load banner ad: "
            1 -> "Failed to load native ad: "
            2 -> "Failed to load Interstitial: "
            else -> "Failed to load native ad: "
        }
        Log.e("AdMobProvider", message + error)
    }
}

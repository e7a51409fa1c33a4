/*
 * Turns a fetch failure into a value emitted on the collector, so the flow reports the error
 * instead of throwing, and the product type decides what shape that value takes.
 */
package app.billing

import android.util.Log
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusError
import com.zendavia.jedy_core_sdk.data.models.ErrorResult
import kotlinx.coroutines.flow.FlowCollector

object FetchErrorHandler {

    suspend fun handle(
        productType: Int,
        collector: FlowCollector<Any?>,
        error: Throwable
    ) {
        // Types 0, 1 and 2 emit the throwable wrapped in ErrorResult; 3 and every other value only
        // log it, under different tags, and emit an empty StatusDataResponse with
        // ERROR_NO_DATA_FOUND.
        when (productType) {
            0, 1, 2 -> collector.emit(ErrorResult(error))
            3 -> {
                Log.e("fetchSavedStatuses", "Error fetching saved statuses", error)
                collector.emit(StatusDataResponse(null, StatusError.ERROR_NO_DATA_FOUND))
            }
            else -> {
                Log.e("getStatusFiles", "Error fetching files", error)
                collector.emit(StatusDataResponse(null, StatusError.ERROR_NO_DATA_FOUND))
            }
        }
    }
}

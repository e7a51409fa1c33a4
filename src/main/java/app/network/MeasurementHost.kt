/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. The status,
 * source and trigger methods each open suspendCancellableCoroutine, pass the continuation to a
 * ResultCallback and call the manager with an inline executor. The caller stays suspended until
 * that continuation is resumed. Every method is open, so subclasses can replace any of them.
 */
package app.network

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import java.util.concurrent.Executor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import version.ResultCallback

abstract class MeasurementHost(@kotlin.jvm.JvmField val measurementManager: MeasurementManager) {

    open suspend fun attribute(request: AttributionRequest) {
        suspendCancellableCoroutine<Any?> {
            val manager: MeasurementManager = measurementManager
            throw NullPointerException()
        }
    }

    open suspend fun getMeasurementStatus(): Int {
        return suspendCancellableCoroutine { cont ->
            val callback = ResultCallback(cont)
            // Executor { it.run() } runs the callback on whatever thread the manager delivers it,
            // with no thread switch, so the coroutine's own dispatcher decides where the caller
            // resumes.
            measurementManager.getMeasurementApiStatus(
                Executor { it.run() },
                callback
            )
        }
    }

    open suspend fun runInScope(block: MeasurementBlock) {
        coroutineScope(SourceCollector(this, null))
    }

    open suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { cont ->
            val callback = ResultCallback(cont)
            // The input event may be null; it is passed to the manager unchanged together with the
            // uri.
            measurementManager.registerSource(
                uri,
                inputEvent,
                Executor { it.run() },
                callback
            )
        }
    }

    open suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any?> { cont ->
            val callback = ResultCallback(cont)
            // Unlike registerSource, no input event is passed, so the trigger is registered for
            // the uri alone.
            measurementManager.registerTrigger(uri, Executor { it.run() }, callback)
        }
    }

    open suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any?> {
            val manager: MeasurementManager = measurementManager
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any?> {
            val manager: MeasurementManager = measurementManager
            throw NullPointerException()
        }
    }
}

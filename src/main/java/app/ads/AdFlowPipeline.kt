/*
 * Loads a native ad through a TaggedFlow with 3. onStart emits a ready state first. A failure is
 * retried once after a delay. A second failure emits an error result. StateCollector receives
 * every value.
 */
package app.ads

import app.concurrent.TaggedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

class AdFlowPipeline(private val viewModel: AdsViewModel) {
    suspend fun run() {
        val nativeFlow = flow {
            AdLoadFlow(viewModel).load(this)
        }
        TaggedFlow(nativeFlow, 3)
            .onStart {
                ReadyStateEmitter().emitReady(this)
            }
            .retry(retries = 1) { cause ->
                RetryDelay2().shouldRetry(cause)
            }
            .catch { error ->
                AdLoadErrorLogger(1).log(this, error)
            }
            .collect(StateCollector(viewModel, 0))
    }
}

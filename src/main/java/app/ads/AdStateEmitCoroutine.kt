package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Emits a [Unit] event on the view model's ad event flow.
 */
suspend fun AdsViewModel.emitAdState(scope: CoroutineScope) {
    // The scope argument is unused; the event is emitted in the caller's coroutine and suspends
    // while the flow's buffer is full.
    adEvents.emit(Unit)
}

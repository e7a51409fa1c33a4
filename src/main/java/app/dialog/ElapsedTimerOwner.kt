/*
 * Declares the two shared flows that carry each countdown tick's text and the countdown's end.
 */
package app.dialog

import kotlinx.coroutines.flow.MutableSharedFlow

/** Receives the one-time offer countdown: the time left each second, then its end. */
interface ElapsedTimerOwner {
    val elapsed: MutableSharedFlow<String>
    val finished: MutableSharedFlow<Unit>
}

/*
 * Gives callers one shared scope for background coroutines.
 */
package com.zendavia.jedy_core_sdk.app.text.autocomplete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Shared background scope for work that must outlive the callback that starts it. */
object FileQueryCoroutine {
    /**
     * Runs on the IO dispatcher, and the supervisor job stops one failed child from cancelling the
     * scope or its other children.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}

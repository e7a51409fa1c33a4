/*
 * Retry predicate: waits one second, then lets every failure retry.
 */
package app.ads

import kotlinx.coroutines.delay

suspend fun retryDelayFallback(throwable: Throwable): Boolean {
    delay(1000)
    return true
}

/*
 * Waits one second, then allows the retry whatever the cause.
 */
package app.ads

import kotlinx.coroutines.delay

class RetryDelay2 {
    suspend fun shouldRetry(cause: Throwable): Boolean {
        delay(1000L)
        return true
    }
}

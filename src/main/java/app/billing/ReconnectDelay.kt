/*
 * Waits four seconds, then restarts the billing connection with the manager as its listener.
 */
package app.billing

import kotlinx.coroutines.delay

internal suspend fun reconnectDelay(manager: BillingManager) {
    delay(4000)
    manager.billingClient.startConnection(manager)
}

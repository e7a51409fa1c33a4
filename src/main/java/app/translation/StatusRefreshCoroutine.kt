/*
 * Collects repository statuses into a StatusCollector for the owner only when forced or when the
 * saved list's cached value is null or empty; errors raised by the fetch flow go to
 * FetchErrorHandler.
 */
package app.translation

import app.billing.FetchErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class StatusRefreshCoroutine    (
    private val force: Boolean,
    private val owner: StatusViewModel
) {
    suspend operator fun invoke() {
        val value = owner.repository.savedList
        val cache = if (force) null else value.value.saved
        // With force set, the cache is null, so the fetch runs whatever the saved list already
        // holds.
        if (force || cache.isNullOrEmpty()) {
            owner.repository.getStatuses()
                .catch { @Suppress("UNCHECKED_CAST") FetchErrorHandler.handle(4, this as FlowCollector<Any?>, it) }
                .collect(StatusCollector(owner))
        }
    }
}

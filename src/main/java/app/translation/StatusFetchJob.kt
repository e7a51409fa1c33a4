package app.translation

/**
 * The status fetch started from [StatusViewModel.fetchStatus]: it runs the refresh, forced or only
 * when a list is still empty.
 */
class StatusFetchJob(forceRefresh: Boolean, viewModel: StatusViewModel) {
    init {
        viewModel.refreshIfNeeded(forceRefresh)
    }
}

/*
 * Constructing the job starts the fetch at once. Each instance launches its own coroutine, which
 * viewModelScope cancels when the view model is cleared.
 */
package app.translation

import androidx.lifecycle.viewModelScope
import app.tasks.SavedStatusesFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The status fetch started from [StatusViewModel.fetchStatus]: it lists the saved statuses folder
 * into the saved statuses list.
 */
class StatusFetchJob(forceRefresh: Boolean, viewModel: StatusViewModel) {
    init {
        viewModel.viewModelScope.launch {
            // flowOn runs the folder scan on the IO dispatcher, while collect writes statusList in
            // the launching context.
            flow { SavedStatusesFlow().collectStatuses(this) }
                .flowOn(Dispatchers.IO)
                .collect { viewModel.repository.statusList.value = it }
        }
    }
}

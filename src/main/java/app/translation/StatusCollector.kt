/*
 * Only error-free responses are counted, and the count chooses between savedList and pendingList.
 * statusList receives only permission refusals, and latestStatus receives every response.
 */
package app.translation

import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Files the status scan's results: the first result without an error is the images list, the
 * second the videos list; every response, errors included, becomes the latest status.
 */
class StatusCollector(private val viewModel: StatusViewModel) : FlowCollector<StatusDataResponse> {
    private var results = 0

    override suspend fun emit(value: StatusDataResponse) {
        val repository = viewModel.repository
        if (value.error == null) {
            // The post-increment compares the old count. For responses ok, error, ok, ok, the
            // first ok goes to savedList and the last two go to pendingList.
            if (results++ == 0) repository.savedList.value = value else repository.pendingList.value = value
        }
        // The saved statuses list is the fetch job's; only a refused scan is told through it.
        if (value.error == StatusError.ERROR_PERMISSION) repository.statusList.value = value
        // Set for every response after the lists are updated, so it may hold an error.
        repository.latestStatus = value
    }
}

/*
 * Exposes the repository's status lists to the UI as read-only StateFlows and derived Flows, and
 * starts status fetches in viewModelScope. The repository owns the mutable state and this class
 * only wraps it, so every view model sharing the repository sees the same values. A refresh scans
 * through StatusFilesFlow on the IO dispatcher and passes each result to StatusCollector.
 */
package app.translation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.FetchErrorHandler
import app.tasks.StatusFilesFlow
import app.tasks.TranslationRepository
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.models.StatusError
import com.example.voicewali.models.StatusFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class StatusViewModel(val repository: TranslationRepository) : ViewModel() {

    // LiveData to hold the status list
    private val _statusLiveDataA = MutableLiveData<StatusDataResponse>()
    private val _statusLiveDataB = MutableLiveData<StatusDataResponse>()


    /**
     * Read-only views, so only the repository can change the saved and pending lists.
     */
    val statusFlowA = repository.savedList.asStateFlow()




   val statusFlowB = repository.pendingList.asStateFlow()
    /** Column count of the status grids. */
    val statusFlowC = repository.mode
    // StateFlow to emit the statusList
    val statusFlowD = repository.statusList.asStateFlow()

    val statusLiveDataA = MutableLiveData<StatusDataResponse>()

    val statusLiveDataB = MutableLiveData<StatusDataResponse>()

    // Function to fetch statuses
    fun fetchStatus(forceRefresh: Boolean=false) {
        // Cancelled along with the view model, since it runs in viewModelScope.
        viewModelScope.launch {
            StatusFetchJob(forceRefresh,this@StatusViewModel)
        }
    }

    init {
        repository.loadCache()
        // Set with setValue, so the view model must be built on the main thread.
        _statusLiveDataA.value = repository.latestStatus
    }








    fun refreshIfNeeded(forceRefresh: Boolean = false) {
        viewModelScope.launch {
                // Skips the scan unless it is forced or either list has null or empty saved
                // entries; for example, saved entries with no pending ones still trigger a scan.
                if (forceRefresh || statusFlowA.value.saved.isNullOrEmpty() || statusFlowB.value.saved.isNullOrEmpty()) {
                    // flowOn moves the scan and the catch to the IO dispatcher, while
                    // StatusCollector receives values in viewModelScope; failures go to
                    // FetchErrorHandler instead of ending the coroutine.
                    flow { StatusFilesFlow(repository).collectStatuses(this) }
                        .catch { @Suppress("UNCHECKED_CAST") FetchErrorHandler.handle(4, this as FlowCollector<Any?>, it) }
                        .flowOn(Dispatchers.IO)
                        .collect(StatusCollector(this@StatusViewModel,))
            }}
        }

    /** Whether the statuses folder can be read: false once a scan was refused for want of access. */
    val hasAccessLiveData: Flow<Boolean> =
        repository.statusList.map { it.error != StatusError.ERROR_PERMISSION }.distinctUntilChanged()

    /** The statuses of the last scan: the images list, then the videos list. */
    val statuses: Flow<List<StatusFile>> =
        combine(statusFlowA, statusFlowB) { images, videos -> images.saved.orEmpty() + videos.saved.orEmpty() }
}

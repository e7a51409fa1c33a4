package app.translation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tasks.TranslationRepository

class HistoryViewModel(
    val repository: TranslationRepository
) : ViewModel() {

    // LiveData to hold the history list
    private val _statusLiveDataA = MutableLiveData<List<HistoryData?>?>()


    // Read-only view of the history list
    val historyLiveData: LiveData<List<HistoryData?>?> get() = _statusLiveDataA


    init {
        // History is read synchronously in init, so construction blocks on the load.
        val historyList=repository.loadHistory()
        _statusLiveDataA.value = historyList
        repository.loadCache()

    }




}

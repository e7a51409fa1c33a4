package app.translation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.TranslationRepository
import app.fragments.callbacks.ListFilesTask
import app.tasks.VoiceRecordingFetcher
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists recorded files with duplicate ids removed and stores a few preference flags.
 */
class RecordedFilesViewModel(dataRepository: TranslationRepository) : ViewModel() {
    val repository = dataRepository

    init {
        repository.initialize()
    }

    val liveData1: MutableLiveData<ArrayList<RecodedFilesModel>?> =
        MutableLiveData<ArrayList<RecodedFilesModel>?>()

    val liveData2: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var isInstructionShown: Boolean = false

    val liveData3: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val liveData4: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val liveData5: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val liveData6: MutableLiveData<Any?> = MutableLiveData<Any?>()

    val liveData7: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var playbackService: AudioPlaybackService? = null

    /**
     * Loads on IO, then filters and publishes on the main thread from viewModelScope.
     */
    fun startFetchingRecordedFiles() {
        viewModelScope.launch {
            val fileList = withContext(Dispatchers.IO) {
                with(VoiceRecordingFetcher(repository)) { fetchAudiosFromFolder() }
            }

            val data: ArrayList<RecodedFilesModel> = ArrayList<RecodedFilesModel>()
            data.clear()
            // Keeps the first file seen for each id in fetch order; for ids 3, 5, 3 the list is 3,
            // 5.
            val seenIds = mutableSetOf<Long>()
            val uniqueMessages = mutableListOf<RecodedFilesModel>()
            for (msg: RecodedFilesModel in fileList) {
                if (seenIds.add(msg.id)) {
                    uniqueMessages.add(msg)
                }
            }
            data.addAll(uniqueMessages)
            liveData1.value = data
        }
    }


    /**
     * Missing keys read as false.
     */
    fun getPrefrerence(key: String): Boolean {
        val remoteRingSound: Boolean = repository.preferences.preferences
            .getBoolean(key, false)
        return remoteRingSound
    }

    fun setPrefernce(key: String, value: Boolean) {
        repository.preferences.writeBoolean(
            key,
            value
        )
    }

    /** The recorder's amplitude history, posted each tick while recording. */
    val amplitudesLiveData: MutableLiveData<IntArray> = MutableLiveData<IntArray>()

    /** True while the recorder records, false once it stops or pauses. */
    val isRecordingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** Set to true when a recording is to be stopped. */
    val stopRecordingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** The recording state under the name the recorder screen clears it by. */
    val recordingStatus: LiveData<Boolean> get() = isRecordingLiveData

    /** The amplitude history under the name the recorder screen clears it by. */
    val amplitudes: LiveData<IntArray> get() = amplitudesLiveData

    /** Milliseconds recorded so far. */
    val elapsedTime: MutableLiveData<Long> = MutableLiveData<Long>()

    /** True while the recording is paused. */
    val isPaused: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** The recordings on disk, newest first. */
    private val recordings: MutableLiveData<List<RecodedFilesModelNew>> = MutableLiveData<List<RecodedFilesModelNew>>()

    /** Set to true to have the recordings list reload. */
    val refreshRequested: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** Set to true to have the recordings list stop its playback. */
    val stopRequested: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** Lists the recordings folder on IO and publishes the list on the main thread. */
    fun loadRecordings() {
        viewModelScope.launch {
            recordings.value = withContext(Dispatchers.IO) { ListFilesTask().invoke() }
        }
    }

    fun getRecordedFiles(): LiveData<List<RecodedFilesModelNew>> = recordings

    /** Drops pending refresh and stop requests, so none is replayed on the reloaded list. */
    fun clearState() {
        refreshRequested.value = false
        stopRequested.value = false
    }
}

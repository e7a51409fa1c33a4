package com.example.voicewali.voiceRecoderData

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.dispatch2.DispatchTask
import audioservice.AudioServiceBinder
import java.io.File
import java.io.IOException

/**
 * The recorder's service: records through MediaRecorder into the "Voice Recoding" folder, with
 * pause and resume, and an amplitude tick while recording; it also holds the player that the
 * recorded-files screen plays recordings through while it is bound.
 */
class AudioPlaybackService : Service() {

    companion object {
        /** Name of the file being recorded, or of the last one. */
        @JvmStatic
        var currentFileName: String? = null

        const val FOLDER_NAME = "Voice Recoding"

        /** Folder the recordings go to; made when missing. */
        @JvmStatic
        fun recordingsFolder(): File {
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            val folder = File(music, FOLDER_NAME)
            if (!folder.exists()) folder.mkdirs()
            return folder
        }
    }

    var mediaRecorder: MediaRecorder? = null
    var mediaPlayer: MediaPlayer? = null

    /** Set by the recorder screen together with its icon and timer. */
    var isRecording: Boolean = false

    /** True while the player plays a recording. */
    var isRecordingActive: Boolean = false

    var isPaused: Boolean = false
        private set

    var outputFile: File? = null
        private set

    /** Amplitudes of the current recording, one a tick. */
    val amplitudeList = ArrayList<Int>()

    /** Told each tick's amplitudes (the host activity). */
    var recordingListener: Any? = null

    val handler = Handler(Looper.getMainLooper())
    val updateInterval: Long = 50L

    private val amplitudeTick = DispatchTask(this, 11)

    override fun onBind(intent: Intent?): IBinder = AudioServiceBinder(this)

    /** Whether the recorder started; false when it could not be prepared or started. */
    fun startRecording(): Boolean {
        stopRecorder()
        val file = File(recordingsFolder(), "Recording_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: IOException) {
            recorder.release()
            return false
        } catch (e: RuntimeException) {
            recorder.release()
            return false
        }
        mediaRecorder = recorder
        outputFile = file
        currentFileName = file.name
        amplitudeList.clear()
        isRecording = true
        isPaused = false
        handler.removeCallbacks(amplitudeTick)
        handler.post(amplitudeTick)
        return true
    }

    fun stopRecording() {
        stopRecorder()
        isRecording = false
        isPaused = false
    }

    fun pauseRecording() {
        val recorder = mediaRecorder ?: return
        if (!isRecording || isPaused) return
        try {
            recorder.pause()
            isPaused = true
            isRecording = false
            handler.removeCallbacks(amplitudeTick)
        } catch (e: IllegalStateException) {
        }
    }

    fun resumeRecording() {
        val recorder = mediaRecorder ?: return
        if (!isPaused) return
        try {
            recorder.resume()
            isPaused = false
            isRecording = true
            handler.removeCallbacks(amplitudeTick)
            handler.post(amplitudeTick)
        } catch (e: IllegalStateException) {
        }
    }

    /** The highest amplitude since the last call, 0 when not recording. */
    fun getCurrentAmplitude(): Int {
        val recorder = mediaRecorder ?: return 0
        return try {
            recorder.maxAmplitude
        } catch (e: IllegalStateException) {
            0
        }
    }

    private fun stopRecorder() {
        handler.removeCallbacks(amplitudeTick)
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // A stop right after start leaves no valid file.
            outputFile?.delete()
        }
        recorder.release()
    }

    override fun onDestroy() {
        stopRecorder()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}

/*
 * Shows the recording screen. On view creation it runs RecodeFragmentCallbacks kind 0 and resumes
 * recording on the shared view model's playback service. A main-looper runnable, started by
 * startTimer and removed by stopTimer, redraws an mm:ss timer and the amplitude visualizer every
 * 50 ms while the service exists. When the view is destroyed, recording is paused and observers on
 * four LiveData fields are removed.
 */
package com.example.voicewali.waliUserInterface.fragments.vioiceRecoder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.databinding.FragmentRecodeBinding
import kotlinx.coroutines.cancel
import app.analytics.AnalyticsHolder
import app.translation.RecordedFilesViewModel
import app.fragments.callbacks.RecodeFragmentCallbacks
import app.util2.runIfActivityAlive

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RecodeFragment : Hilt_RecodeFragment() {
    private var param1: String? = null
    private var param2: String? = null
    val viewModel: RecordedFilesViewModel by activityViewModels()
    /**
     * Measured with elapsedRealtime, so changes to the wall clock do not affect it. It is set only
     * by startTimer, and only when the service exists.
     */
    private var recordingStartTime: Long = 0L

    /**
     * Nullable, so it can be left unregistered without a lateinit access error.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    lateinit var binding: FragmentRecodeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val l = AnalyticsHolder.logger
        l.setScreen("recode_fragment")
        l.logEvent("Lisiting Language Left Click")
        binding = FragmentRecodeBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /****************From Null to Recording****************/
        runIfActivityAlive(RecodeFragmentCallbacks(this, 0))
        runIfActivityAlive {
            viewModel.playbackService?.resumeRecording()
        }    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The view model under the name the timer task reads. */
    val recorderViewModel: RecordedFilesViewModel
        get() = viewModel

    /**
     * timerHandler and startTime expose the private handler and start time to code outside this
     * class.
     */
    val timerHandler: Handler
        get() = mainHandler

    val startTime: Long
        get() = recordingStartTime

    /**
     * For example, an elapsed time of 83,400 ms gives 83 s, which is 1 min 23 s and displays as
     * "01:23". When playbackService is null, the runnable neither updates nor reposts itself, so
     * the loop ends.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (viewModel.playbackService != null) {
                val elapsed = SystemClock.elapsedRealtime() - recordingStartTime
                val seconds = (elapsed / 1000).toInt()
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                binding.timerTextView.text = buildString {
                    append(minutes.toString().padStart(2, '0'))
                    append(":")
                    append(remainingSeconds.toString().padStart(2, '0'))
                }

                viewModel.playbackService?.let {
                    binding.visualizerView.updateAmplitude(it.getCurrentAmplitude())

                }
                // Aage runnable ku chaalu rakho
                mainHandler.postDelayed(this, 50)
            }
        }
    }

    /**
     * Resets the timer base to now only when the service exists, then runs the first tick
     * immediately.
     */
    fun startTimer() {
        if (viewModel.playbackService != null) {
            recordingStartTime = SystemClock.elapsedRealtime()
        }
        mainHandler.post(timerRunnable)

    }

    /**
     * Removes only pending posts of timerRunnable; other messages on the shared main handler
     * remain.
     */
    fun stopTimer() {
        mainHandler.removeCallbacks(timerRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recording is paused, not stopped, when the view goes away; the timer loop is removed
        // here.
        stopTimer()
        viewModel.playbackService?.pauseRecording()
        viewLifecycleOwner.lifecycleScope.cancel()
        viewModel.recordingStatus.removeObservers(viewLifecycleOwner)
        viewModel.elapsedTime.removeObservers(viewLifecycleOwner)
        viewModel.amplitudes.removeObservers(viewLifecycleOwner)
        viewModel.isPaused.removeObservers(viewLifecycleOwner)
    }
}

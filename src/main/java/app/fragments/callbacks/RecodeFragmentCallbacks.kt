/*
 * Drives the recording screen through one callable whose kind picks the job. Kind 0 does the
 * setup: it binds the audio service or pauses the existing one, registers the permission launcher,
 * wires the record button and subscribes kinds 1 to 3 as observers of the view model's
 * recording-state, stop and amplitude data. Kinds 1 and 2 swap the record button icon, keep the
 * service's isRecording flag in step and stop or start the timer; kind 3 feeds amplitudes to the
 * waveform view. Any other kind opens the app's system settings page.
 */
package app.fragments.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.example.voicewali.voiceRecoderData.AudioPlaybackService
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
import app.ads.MultiCallback
import app.fragments.support.ViewActionHandler
import app.ids.DrawableRes
import app.inject.AudioServiceConnection
import app.inject.FunctionObserver

class RecodeFragmentCallbacks(private val fragment: RecodeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects the activity as its argument; any other type throws
                // ClassCastException.
                val it = p1 as FragmentActivity
                // The choice rests on isInstructionShown: false binds the service with
                // auto-create, and true only pauses recording on the service the view model
                // already holds.
                if (!fragment.viewModel.isInstructionShown) {
                    // Start and bind to the audio service
                    val intent = Intent(fragment.requireContext(), AudioPlaybackService::class.java)
                    fragment.requireActivity().bindService(intent, AudioServiceConnection(fragment, 1), Context.BIND_AUTO_CREATE)

                } else {
                    // Service is already bound; use the existing reference
                    fragment.viewModel.playbackService?.pauseRecording()
                }
                // Initialize permission launcher
                fragment.permissionLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    MultiCallback(23, it, fragment)
                )

                val recordClick = ViewActionHandler(11, it, fragment)
                fragment.binding.recordButton.setOnClickListener { view -> recordClick(view) }

                // Observing with viewLifecycleOwner drops these observers when the view is
                // destroyed, so kinds 1 to 3 only touch binding while it exists.
                fragment.viewModel.isRecordingLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(13, RecodeFragmentCallbacks(fragment, 1)))
                fragment.viewModel.stopRecordingLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(13, RecodeFragmentCallbacks(fragment, 2)))
                fragment.viewModel.amplitudesLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(13, RecodeFragmentCallbacks(fragment, 3)))
            }
            1 -> {
                // A null value is ignored, leaving the icon, timer and service flag unchanged.
                val it = p1 as Boolean?
                if (it != null) {


                    if (it) {
                        // Recording started
                        Glide.with(fragment.requireActivity()).load(DrawableRes.stop_recode)
                            .into(fragment.binding.recordButton)
                        fragment.viewModel.playbackService?.isRecording = true
                        fragment.startTimer()
                    } else {
                        // Recording stopped or paused
                        Glide.with(fragment.requireActivity()).load(DrawableRes.recode_mic)
                            .into(fragment.binding.recordButton)
                        fragment.viewModel.playbackService?.isRecording = false
                        // Stop the timer
                        fragment.stopTimer()
                    }
                }
            }
            2 -> {
                val it = p1 as Boolean?
                if (it != null) {

                    // Only true acts; false is ignored, and null is logged below.
                    if (it) {
                        // Access audioService safely

                        val audioService = fragment.viewModel.playbackService
                        if (audioService != null) {
                            audioService.isRecording = false // Update service state

                            // Update UI
                            Glide.with(fragment.requireActivity()).load(DrawableRes.recode_mic).into(fragment.binding.recordButton)
                            fragment.stopTimer() // Stop timer
                            fragment.binding.waveformView.setPause(false) // Update waveform view
                        } else {
                            Log.e("MyActivity", "audioService is null, cannot stop recording")
                        }
                    }
                } else {
                    Log.e("MyActivity", "isRecodingStopLiveData is null")
                }
            }
            3 -> {
                // The amplitude array goes straight to the waveform view; a non-IntArray argument
                // throws ClassCastException.
                val it = p1 as IntArray

                fragment.binding.waveformView.setRecordingData(it)
            }
            else -> {
                val activity1 = p1 as FragmentActivity
                // Redirect to app settings
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The settings screen needs a package: URI built from the activity's package
                    // name to know which app's details to show.
                    data = Uri.fromParts("package", activity1.packageName, null)
                }
                fragment.startActivity(intent)

            }
        }
    }
}

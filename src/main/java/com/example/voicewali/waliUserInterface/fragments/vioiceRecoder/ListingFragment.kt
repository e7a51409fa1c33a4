/*
 * Lists recorded audio files from the activity-shared RecordedFilesViewModel and plays one at a
 * time through the view model's playback service. Each time the recordings LiveData emits,
 * recordingsList is refilled and the adapter reapplies the checked items. When currentPosition is
 * set, it also reapplies the row's playing state. playRecording stops any current playback,
 * prepares the service's MediaPlayer and starts a main-thread poll that moves the seek bar until
 * playback ends. stopPlayback resets the controls and the player. Loading only happens once the
 * media permission is held.
 */
package com.example.voicewali.waliUserInterface.fragments.vioiceRecoder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.example.voicewali.R
import com.example.voicewali.databinding.FragmentListingBinding
import com.example.voicewali.models.RecodedFilesModel
import com.example.voicewali.models.RecodedFilesModelNew
import kotlinx.coroutines.cancel
import java.io.File
import java.io.IOException
import app.fragments.callbacks.ListingObserver
import app.util2.runIfActivityAlive
import keyboard.AdsSdkInitializer
import app.adapter.RecordingAdapter
import app.analytics.AnalyticsHolder
import app.translation.RecordedFilesViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ListingFragment : Hilt_ListingFragment() {
    lateinit var binding: FragmentListingBinding
    val recordingsList = ArrayList<RecodedFilesModelNew>()
    private var param1: String? = null
    private var param2: String? = null
    var isPlaying = false
    val viewModel: RecordedFilesViewModel by activityViewModels()
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    lateinit var deleteImageLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Passed to the adapter on every refresh, so checked rows survive list reloads.
     */
    var checkedItems: ArrayList<RecodedFilesModel> = arrayListOf()
    /**
     * API 33 and later use READ_MEDIA_AUDIO; older versions use WRITE_EXTERNAL_STORAGE. Every load
     * path checks this permission first.
     */
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    lateinit var adapter: RecordingAdapter

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The playing row's index, with -1 meaning none. stopPlayback bounds-checks it against
     * recordingsList before indexing.
     */
    var currentPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val l = AnalyticsHolder.logger
        l.setScreen("listing_fragment")
        l.logEvent("Lisiting Language Left Click")
        binding = FragmentListingBinding.inflate(inflater, container, false)
        // The RecyclerView does not save or restore its own state; its contents are rebuilt from
        // the LiveData each time.
        binding.recyclerViewList.setSaveEnabled(false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewList.setSaveEnabled(false)

        // Only non-null emissions of liveData1 reach ListingObserver kind 0.
        viewModel.liveData1.observe(viewLifecycleOwner) { it?.let(ListingObserver(this, 0)) }
        runIfActivityAlive(ListingObserver(this, 2))
        runIfActivityAlive {
            // Without the permission it is requested and nothing is loaded here; with it,
            // recordings are loaded and observed.
            if (!AdsSdkInitializer.hasPermission(requireContext(), permission))
                permissionsLauncher.launch(arrayOf(permission))
            else {
                viewModel.loadRecordings()
                // Observing with viewLifecycleOwner removes this observer when the view is
                // destroyed.
                viewModel.getRecordedFiles().observe(viewLifecycleOwner) {
                    setEmptyState(it.isEmpty())
                    recordingsList.clear()

                    recordingsList.addAll(it)

                    // applySelection runs first so the playing marker from updateSelection is laid
                    // over the checked state, not replaced by it.
                    adapter.applySelection(recordingsList, checkedItems)

                    if (currentPosition != -1)
                        adapter.updateSelection(
                            recordingsList,
                            checkedItems,
                            currentPosition,
                            isPlaying
                        )
                }
            }
        }
    }


    /**
     * Same refresh as onViewCreated, but it also calls startFetchingRecordedFiles before
     * loadRecordings and returns early after requesting a missing permission.
     */
    fun loadRecordings(context: Context) {
        if (!AdsSdkInitializer.hasPermission(context, permission)) {
            permissionsLauncher.launch(arrayOf(permission))
            return
        }

        viewModel.startFetchingRecordedFiles()
        viewModel.loadRecordings()
        viewModel.getRecordedFiles().observe(viewLifecycleOwner) {
            setEmptyState(it.isEmpty())

            recordingsList.clear()

            recordingsList.addAll(it)

            adapter.applySelection(recordingsList, checkedItems)

            if (currentPosition != -1)
                adapter.updateSelection(recordingsList, checkedItems, currentPosition, isPlaying)
        }
    }

    /**
     * Shows either the heading or the no-data view, never both.
     */
    fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.heading.visibility = View.GONE
            binding.noDataFound.visibility = View.VISIBLE
        } else {
            binding.heading.visibility = View.VISIBLE
            binding.noDataFound.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun formatTime(ms: Int): String {
            val min = ms / 1000 / 60
            val sec = ms / 1000 % 60
            return "%02d:%02d".format(min, sec)
        }
    }

    /**
     * Stops any current playback, marks the row as playing, loads the file into the service's
     * player and starts the progress poll.
     */
    fun playRecording(context: Context, file: File) {
        stopPlayback(context)

        val filePath = file.absolutePath

        // Uses currentPosition as it stands, so it must already point at this file's row.
        adapter.updateSelection(
            recordingsList,
            checkedItems,
            currentPosition,
            true
        )


        binding.playName.text = file.name

        // A new MediaPlayer is created the first time; later calls reset the existing one to idle
        // so setDataSource is allowed. prepare loads synchronously. If the service is null,
        // nothing plays, yet the icon and isPlaying are still set below.
        viewModel.playbackService?.let {
            if (it.mediaPlayer == null) {
                it.mediaPlayer = android.media.MediaPlayer()
            } else {
                it.mediaPlayer?.reset()
            }

            // IOException and IllegalStateException are swallowed. The poll's first run then sees
            // the player not playing and resets the row and controls.
            try {
                it.isRecordingActive = true

                it.mediaPlayer?.setDataSource(filePath)
                it.mediaPlayer?.prepare()
                it.mediaPlayer?.start()
            } catch (e: IOException) {
            } catch (e: IllegalStateException) {

            }
        }
        Glide.with(context)
            .load(R.drawable.ic_pause_imag)
            .into(binding.playButton)

        isPlaying = true



        // Duration is read once in milliseconds and becomes the seek bar's max. The runnable
        // reposts itself every 100 ms while both the player and isPlaying report playing. On the
        // first run where either is false, it clears the marker, shows the play icon and zeroes
        // the display.
        viewModel.playbackService?.mediaPlayer?.let { mp ->

            val duration = mp.duration
            binding.seekBar.max = duration

            mainHandler.post(object : Runnable {
                override fun run() {
                    if (mp.isPlaying && isPlaying) {

                        binding.seekBar.progress = mp.currentPosition
                        binding.tvStartText.text = formatTime(mp.currentPosition)
                        binding.tvTotal.text = formatTime(duration)

                        mainHandler.postDelayed(this, 100)
                    } else {
                        isPlaying = false

                        adapter.updateSelection(
                            recordingsList,
                            checkedItems,
                            currentPosition,
                            false,
                        )


                        Glide.with(context)
                            .load(R.drawable.ic_play_recorded)
                            .into(binding.playButton)


                        binding.seekBar.progress = 0
                        binding.tvStartText.text = formatTime(0)
                        binding.tvTotal.text = formatTime(0)
                    }
                }
            })
        }
    }

    /**
     * Only acts while isPlaying. The player is stopped and reset rather than released, so
     * playRecording can reuse the instance.
     */
    fun stopPlayback(context: Context) {
        if (isPlaying) {
            // An out-of-range currentPosition cannot index the list, so only the seek display is
            // cleared in that case.
            if (recordingsList.isEmpty() || currentPosition < 0 || currentPosition >= recordingsList.size) {
                binding.seekBar.progress = 0
                binding.tvStartText.text = formatTime(0)
                binding.tvTotal.text = formatTime(0)
                Log.e("ListingFragment", "Invalid currentPosition or empty recordingsList")
            } else {
                adapter.updateSelection(
                    recordingsList,
                    checkedItems,
                    currentPosition,
                    false
                )
                isPlaying = false

                binding.seekBar.progress = 0
                binding.tvStartText.text = formatTime(0)
                // The total shows the row's stored duration via toString, not formatTime.
                binding.tvTotal.text = recordingsList[currentPosition].duration.toString()


            }
            viewModel.playbackService?.let {
                it.isRecordingActive = false
                it.mediaPlayer?.stop()
                it.mediaPlayer?.reset()
            }

            Glide.with(context)
                .load(R.drawable.ic_pause_imag)
                .into(binding.playButton)
        }
    }


    /**
     * Exposes the shared view model under another name for callers outside this class.
     */
    val listViewModel: RecordedFilesViewModel
        get() = viewModel

    /** Shows a loaded list of recordings, keeping the playing row marked. */
    fun showRecordings(recordings: List<RecodedFilesModelNew>) {
        setEmptyState(recordings.isEmpty())
        recordingsList.clear()
        recordingsList.addAll(recordings)
        adapter.applySelection(recordingsList, checkedItems)
        if (currentPosition != -1)
            adapter.updateSelection(recordingsList, checkedItems, currentPosition, isPlaying)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The playback poll touches the views and the activity, so it ends with them.
        mainHandler.removeCallbacksAndMessages(null)
        viewLifecycleOwner.lifecycleScope.cancel()
    }
}

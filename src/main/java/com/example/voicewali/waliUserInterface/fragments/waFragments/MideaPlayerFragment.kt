/*
 * Shows one status item full screen inside PreviewActivity. An image goes into a zoomable
 * PhotoView loaded with Glide, and any other type plays as a video in a Media3 PlayerView. The uri
 * and type arrive through setArguments, which stores them in fields before the view exists.
 * onViewCreated then picks which view to show and, for video, builds an ExoPlayer. Playback
 * follows the lifecycle: onPause and onStop stop the player, onResume prepares and plays it again,
 * and onDestroyView releases it. Each time the fragment starts or resumes, it sets the host
 * toolbar title to Photo or Video.
 */
package com.example.voicewali.waliUserInterface.fragments.waFragments

import app.analytics.AnalyticsHolder

import com.example.voicewali.databinding.FragmentMideaPlayerBinding

import app.common.StatusType

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.bumptech.glide.Glide
import com.example.voicewali.R
import com.example.voicewali.waliUserInterface.activities.PreviewActivity
import com.github.chrisbanes.photoview.PhotoView

import androidx.viewbinding.ViewBindings

class MideaPlayerFragment : Fragment() {

    private lateinit var binding: FragmentMideaPlayerBinding
    /**
     * Set in onAttach by casting the context, so attaching to any other activity throws
     * ClassCastException. onStart and onResume reach the toolbar through its binding.
     */
    private lateinit var previewActivity: PreviewActivity
    /**
     * Null whenever no video view exists: before onViewCreated, for images, and after
     * onDestroyView. Every use goes through ?. and is skipped in those states.
     */
    private var player: ExoPlayer? = null
    private var mediaUri: Uri? = null
    /**
     * Compared against StatusType.IMAGE.ordinal. When it stays null because no bundle was set,
     * every check treats the item as video and the title reads Video.
     */
    private var mediaType: Int? = null // 0 = image, anything else = video

    override fun onAttach(context: Context) {
        super.onAttach(context)
        previewActivity = context as PreviewActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsHolder.analytics.setScreen("media_player_fragment")
        AnalyticsHolder.analytics.logEvent("Lisiting Language Left Click")
        val rootView = inflater.inflate(R.layout.fragment_midea_player, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.playerView
        val playerView = ViewBindings.findChildViewById<View>(rootView, missingId) as PlayerView?
        if (playerView != null) {
            missingId = R.id.saved_photoView
            val photoView = ViewBindings.findChildViewById<View>(rootView, missingId) as PhotoView?
            if (photoView != null) {
                val root = rootView as ConstraintLayout
                binding = FragmentMideaPlayerBinding(root, playerView, photoView)
                return root
            }
        }
        // Reached when either lookup returns null. missingId still holds the id that failed, so a
        // layout lacking saved_photoView reports that name even though playerView was found.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        // Set toolbar title when fragment is visible
        previewActivity.binding.toolbar.title = if (mediaType == StatusType.IMAGE.ordinal) {
            "Photo"
        } else {
            "Video"
        }

        // Start video playback
        if (mediaType != StatusType.IMAGE.ordinal) {
            // stop() in onPause and onStop leaves the player idle, so prepare() is needed before
            // play() can resume. On first display this repeats the prepare and play already done
            // in onViewCreated.
            player?.prepare()
            player?.play()
        }
    }

    override fun onStart() {
        super.onStart()

        // Set toolbar title when fragment is visible
        previewActivity.binding.toolbar.title = if (mediaType == StatusType.IMAGE.ordinal) {
            "Photo"
        } else {
            "Video"
        }
    }

    override fun onStop() {
        super.onStop()
        // Stop playback
        player?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Stop video when fragment is no longer visible
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop playback and free the player built for this view
        player?.stop()
        // After release() the player cannot be used again. Clearing the field keeps later ?. calls
        // from reaching the released instance until onViewCreated builds a new one.
        player?.release()
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no uri neither branch runs, and both views keep the visibility given in the layout.
        mediaUri?.let { uri ->
            when (mediaType) {
                StatusType.IMAGE.ordinal -> {
                    binding.playerView.visibility = View.GONE
                    binding.photoView.visibility = View.VISIBLE
                    // Glide loads the uri asynchronously, tied to the PhotoView's context.
                    Glide.with(binding.photoView.context).load(uri).into(binding.photoView)
                }
                else -> {
                    binding.playerView.visibility = View.VISIBLE
                    binding.photoView.visibility = View.GONE
                    // A new player is built on every view creation and released in onDestroyView,
                    // not here.
                    player = ExoPlayer.Builder(requireContext()).build()
                    binding.playerView.player = player
                    val mediaItem = MediaItem.fromUri(uri.toString())
                    player?.setMediaItem(mediaItem)
                    player?.prepare()
                    player?.play()
                }
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Runs when arguments are assigned, before the view is created, so the fields are ready
        // for onViewCreated. Bundle.getInt returns 0 for a missing "type" key, while a null bundle
        // leaves mediaType null.
        mediaUri = args?.getParcelable("uri")
        mediaType = args?.getInt("type")
    }
}

/*
 * Lets the user scrub the selected recording's playback by dragging the seek bar; progress changes
 * made by code are ignored, and the touch start and stop hooks do nothing.
 */
package app.fragments.callbacks

import android.widget.SeekBar
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment

 class PlaybackSeekListener (private val fragment : ListingFragment) : SeekBar.OnSeekBarChangeListener {


        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Skipping non-user changes stops progress updates set by code from triggering seeks
            // back into the player.
            if (fromUser) {
                if (fragment.currentPosition != -1) {
                    fragment.listViewModel.playbackService?.mediaPlayer?.seekTo(progress)
                } else {
                   // No recording selected: keep the bar at the start
                   fragment.binding.seekBar.progress = 0
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

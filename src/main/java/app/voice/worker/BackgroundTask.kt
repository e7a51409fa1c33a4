/*
 * Updates playback progress once per tick on a fragment's handler, and run acts only when mode is
 * 2. While the fragment reports it is playing, it copies the player position into the seek bar and
 * time labels, then either posts itself again a second later or stops playback at the end. Last,
 * it sets the play or pause icon.
 */
package app.voice.worker

import android.content.Context
import android.media.MediaPlayer
import app.delegate.HolderBinding
import app.ids.DrawableRes
import com.bumptech.glide.Glide
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment

class BackgroundTask private constructor(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val value: Int
) : Runnable {

    constructor(owner: HolderBinding?, value: Int, payload: String?, extra: String?) : this(0, owner, payload, extra, value)

    /**
     * The arguments come in a different order from the fields: the fragment becomes payload, the
     * player becomes extra and the context becomes owner. value is the total length that the
     * position is checked against.
     */
    constructor(payload: ListingFragment?, extra: MediaPlayer?, value: Int, owner: Context?) : this(2, owner, payload, extra, value)

    override fun run() {
        when (mode) {
            2 -> {
                val fragment = payload as ListingFragment
                val context = owner as Context
                try {
                    if (fragment.isPlaying) {
                        val currentPosition = (extra as MediaPlayer).currentPosition
                        fragment.binding.seekBar.progress = currentPosition
                        val elapsed = ListingFragment.formatTime(currentPosition)
                        val duration = ListingFragment.formatTime(value)
                        fragment.binding.tvStartText.text = elapsed
                        fragment.binding.tvTotal.text = duration
                        // With value 30000, a position of 30000 stops playback, while a position
                        // of 29000 schedules the next tick one second later.
                        if (currentPosition >= value) {
                            fragment.stopPlayback(context)
                        } else fragment.mainHandler.postDelayed(this, 1000L)
                    }
                    // isPlaying is read again because stopPlayback may have run above, so the icon
                    // shows the state after that call.
                    if (fragment.isPlaying) {
                        Glide.with(context).load(DrawableRes.ic_pause_imag).into(fragment.binding.playButton)
                    } else {
                        Glide.with(context).load(DrawableRes.ic_play_imag).into(fragment.binding.playButton)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

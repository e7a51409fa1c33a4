/*
 * Replaces the videos grid's layout manager with one of the given column count and replays the
 * fall-down layout animation over every row. It touches views, so callers run it on the main
 * thread.
 */
package app.status.saved

import app.ids.AttrResources
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

class VideosLayoutAnimator(
    private val videosFragment: WaliVideosFragment,
    private val columns: Int,
) {

    fun animate() {
        videosFragment.binding.recyclerView.layoutManager = GridLayoutManager(videosFragment.context, columns)
        val controller = AnimationUtils.loadLayoutAnimation(
            videosFragment.context,
            AttrResources.layout_animation_fall_down
        )
        videosFragment.binding.recyclerView.layoutAnimation = controller
        // The animation is assigned first, so rebinding plus scheduleLayoutAnimation plays it on
        // the next layout pass.
        videosFragment.adapter.notifyDataSetChanged()
        videosFragment.binding.recyclerView.scheduleLayoutAnimation()
    }
}

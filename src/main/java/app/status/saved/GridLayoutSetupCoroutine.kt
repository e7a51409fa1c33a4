package app.status.saved

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.ids.AttrResources
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

/**
 * Applies a grid layout manager with [columns] spans to the recycler view
 * and runs its fall-down layout animation.
 */
class GridLayoutSetupCoroutine(
    private val fragment: WaliImagesFragment,
    private val columns: Int,
) {
    /**
     * The layout manager is set first, then the animation, and only then is it scheduled, so the
     * next layout pass plays the animation on the new grid.
     */
    suspend operator fun invoke() {
        val binding = fragment.binding

        // Each call builds a new manager, so every collected count replaces the grid and replays
        // the animation.
        binding.recyclerView.layoutManager =
            GridLayoutManager(fragment.requireContext(), columns)

        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                fragment.requireContext(),
                AttrResources.layout_animation_fall_down
            )

        binding.recyclerView.scheduleLayoutAnimation()
    }
}

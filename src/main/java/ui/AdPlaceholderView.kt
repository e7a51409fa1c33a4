/*
 * Shows a shimmering placeholder box. The layout is inflated directly into this FrameLayout, and
 * its shimmer layout gets a light or dark background chosen from the night-mode bits of uiMode. A
 * shimmer using that background as its base and a matching highlight color is then attached.
 * Callers can change the box height later through the shimmer layout's own layout params.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.example.voicewali.R
import com.example.voicewali.databinding.AdPlaceholderBinding
import com.facebook.shimmer.Shimmer

class AdPlaceholderView(context: Context) : FrameLayout(context) {

    val binding: AdPlaceholderBinding = AdPlaceholderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    init {





        // Get the appropriate placeholder background color based on theme
        val backgroundColorRes = if ((context.resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is read once, at construction, so a later theme switch leaves these
            // colors unchanged until a new view is created.
            R.color.ad_placeholder_background_dark
        } else {
            R.color.ad_placeholder_background_light
        }

        // Get the appropriate shimmer color based on theme
        val shimmerColorRes = if ((context.resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            R.color.ad_placeholder_shimmer_dark
        } else {
            R.color.ad_placeholder_shimmer_light
        }

        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        val shimmerColor = ContextCompat.getColor(context, shimmerColorRes)

        // Set the background color
        binding.shimmerLayout.setBackgroundColor(backgroundColor)

        // Build the shimmer effect from the theme colors
        val shimmer = Shimmer.ColorHighlightBuilder().apply {
            // The base color equals the background set above, so only the moving highlight band
            // stands out. Both alphas are 1, so neither color is faded, and one sweep lasts 1000
            // ms.
            setBaseColor(backgroundColor)
            setHighlightColor(shimmerColor)
            setBaseAlpha(1f)
            setHighlightAlpha(1f)
            setDuration(1000L)
        }.build()

        binding.shimmerLayout.setShimmer(shimmer)

    }

    /**
     * height is in pixels, or a LayoutParams constant such as MATCH_PARENT. The cast throws
     * ClassCastException unless the shimmer layout's params are FrameLayout.LayoutParams, and
     * assigning layoutParams makes the view lay out again.
     */
    fun setCustomHeight(height: Int) {
        binding.shimmerLayout.layoutParams = (binding.shimmerLayout.layoutParams as FrameLayout.LayoutParams).apply {
            this.height = height
        }
    }
}

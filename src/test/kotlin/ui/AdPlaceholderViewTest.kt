/*
 * Checks, under Robolectric with the night resource qualifier, that an AdPlaceholderView paints
 * its shimmer layout with the dark background colour and that setCustomHeight sets that layout's
 * height.
 */
package ui

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AdPlaceholderViewTest {
    @Test
    @Config(qualifiers = "night")
    fun placeholderTakesTheDarkColoursAtNight() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val placeholder = AdPlaceholderView(context)
        placeholder.setCustomHeight(120)

        val shimmer = placeholder.binding.shimmerLayout
        // The cast fails unless the background is a plain ColorDrawable, so any other background
        // type breaks this test, not just a wrong colour.
        assertEquals(ContextCompat.getColor(context, R.color.ad_placeholder_background_dark),
            (shimmer.background as ColorDrawable).color)
        assertEquals(120, shimmer.layoutParams.height)
    }
}

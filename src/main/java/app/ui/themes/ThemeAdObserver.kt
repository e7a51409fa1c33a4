/*
 * Used as a plain function over Any?, it always returns Unit. The value is cast to NativeAdItem,
 * so a null value or a value of another type throws.
 */
package app.ui.themes

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads2.NativeAdHelper
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment

/**
 * Shows the themes page's native ad when its setting arrives enabled; a failed load hides the
 * card again.
 */
class ThemeAdObserver(private val activity: FragmentActivity, private val fragment: AllThemesFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val adItem = value as NativeAdItem
        // With no binding, the value is dropped and nothing is shown.
        val binding = fragment.binding ?: return Unit
        // A disabled item changes no visibility, so a card that was shown earlier stays as it was.
        if (adItem.isEnable) {
            binding.nativeAdContainer.visibility = View.VISIBLE
            NativeAdHelper.showNativeAd(activity, adItem, "theme_fragment", binding.nativeAdContainer) {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
        return Unit
    }
}

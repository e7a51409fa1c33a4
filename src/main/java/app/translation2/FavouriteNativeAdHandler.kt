/*
 * Decides, when a NativeAdItem arrives, whether the favourite screen shows a native ad, and starts
 * the load through NativeAdLoader2 with a FavouriteAdHider that hides the container. The
 * fragment's isLoading flag is shared state: once it is true, no further load starts from here.
 * Variant only chooses which FavouriteAdHider variant is passed.
 */
package app.translation2

import app.ads2.NativeAdLoader2
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment

class FavouriteNativeAdHandler(
    fragment: FavouriteFragment,
    activity: FragmentActivity,
    variant: Int,
) : (NativeAdItem) -> Unit {

    private val fragment: FavouriteFragment

    private val activity: FragmentActivity

    private val variant: Int

    init {
        this.fragment = fragment
        this.activity = activity
        this.variant = variant
    }

    // Shows the native ad once the list holds at least three favourites
    override fun `invoke`(item: NativeAdItem) {
        when (variant) {
            0 -> {
                // All three conditions must hold: no load in progress, three or more rows, and an
                // enabled item. For example, with 2 favourites nothing happens even when the ad is
                // enabled.
                if (fragment.isLoading == false
                    && (fragment.adapter.items.size) >= 3
                    && item.isEnable
                ) {
                    // The flag is set before the load starts, so an emission that arrives in the
                    // meantime skips this branch.
                    fragment.isLoading = true
                    val binding = fragment.binding!!
                    binding.adContainer.visibility = View.VISIBLE
                    (NativeAdLoader2.loadNativeAd(
                        activity,
                        item,
                        "favourite",
                        fragment.binding!!.adContainer,
                        FavouriteAdHider(fragment, 0)
                    ))
                }
            }
            else -> {
                if (fragment.isLoading == false
                    && (fragment.adapter.items.size) >= 3
                    && item.isEnable
                ) {
                    fragment.isLoading = true
                    val binding = fragment.binding!!
                    binding.adContainer.visibility = View.VISIBLE
                    (NativeAdLoader2.loadNativeAd(
                        activity,
                        item,
                        "favourite",
                        fragment.binding!!.adContainer,
                        FavouriteAdHider(fragment, 1)
                    ))
                }
            }
        }
    }
}

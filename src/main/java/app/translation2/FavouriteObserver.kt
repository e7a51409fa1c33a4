/*
 * Serves the favourite screen in one of several roles chosen by variant, and each role reads the
 * single value argument as a different type. Variant 0 builds a HistoryAdapter with a variant 1
 * instance of this class as its favourite callback, attaches the adapter to the list and starts
 * FavouriteCollectJob. Variant 1 toggles a favourite through the view model. All other variants
 * observe AdsManager.premiumScreenAd and pass each item to FavouriteNativeAdHandler.
 */
package app.translation2

import adapters.HistoryAdapter
import app.ads2.AdsManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment
import kotlinx.coroutines.launch

class FavouriteObserver(
    fragment: FavouriteFragment,
    variant: Int,
) : (Any?) -> Unit {

    private val fragment: FavouriteFragment

    // 0 sets up the list, 1 handles a favourite click, others observe the native ad
    private val variant: Int

    init {
        this.fragment = fragment
        this.variant = variant
    }

    override fun `invoke`(value: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 needs a FragmentActivity as its value, or the cast throws.
                val activity = value as FragmentActivity
                val typedOnFavourite = FavouriteObserver(fragment, 1)
                val adapter = HistoryAdapter().apply {
                    this.fragment = activity
                    onFavourite = typedOnFavourite
                    items = ArrayList()
                }
                // fragment.adapter is assigned before the collect job launches, because that job
                // writes its rows into fragment.adapter.
                fragment.adapter = adapter

                val binding = fragment.binding!!
                binding.favouriteList.layoutManager = LinearLayoutManager(activity)
                fragment.binding!!.favouriteList.adapter = fragment.adapter

                // Loading is tied to the view lifecycle scope, not the fragment scope.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = FavouriteCollectJob(fragment)
                )
            }
            1 -> {
                // A null favourite is ignored.
                val fav = value as FavouriteTranslations?
                fav?.let {
                    val vm = fragment.viewModel
                    vm.toggleFavourite(it)
                }
            }
            2 -> {
                val activity = value as FragmentActivity
                // The observer is tied to the view lifecycle owner, so it stops with the view;
                // each item is cast to NativeAdItem and passed to a new handler instance.
                AdsManager.premiumScreenAd.observe(
                    fragment.viewLifecycleOwner,
                    Observer { FavouriteNativeAdHandler(fragment, activity, 0)(it as NativeAdItem) }
                )
            }
            else -> {
                val activity = value as FragmentActivity
                AdsManager.premiumScreenAd.observe(
                    fragment.viewLifecycleOwner,
                    Observer { FavouriteNativeAdHandler(fragment, activity, 1)(it as NativeAdItem) }
                )
            }
        }
    }
}

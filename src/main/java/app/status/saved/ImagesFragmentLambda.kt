package app.status.saved

import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment
import adapters.OnboardingPagerAdapter
import app.ads.AdManager
import app.fragments.support.ViewActionHandler
import app.concurrent.PagerBinding
import app.util2.runIfActivityAlive

/**
 * Shared lambda of the images fragment, dispatched on [kind]:
 *
 * - `0` -> one-time pager setup (adapter, button, page change listener)
 *   followed by loading the ad into the card view
 * - otherwise -> handles a click on a status item
 */
class ImagesFragmentLambda(
    private val fragment: WaliImagesFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The flag is set before any inflation, so a second call returns at once and the
                // pager, button and listener are only wired one time per fragment instance.
                if (fragment.hasLoaded) return
                fragment.hasLoaded = true

                val binding = PagerBinding.inflate(fragment.layoutInflater)
                binding.pager.apply {

                    // Saving is switched off so the pager does not restore its own state; the page
                    // is forced back to 0 just below.
                    binding.pager.isSaveEnabled = false
                    adapter = OnboardingPagerAdapter(
                        fragment.layouts,
                        true,
                        { }
                    )

                    // The dots are drawn for page 0 before the current item is set, so they match
                    // the first page from the start.
                    fragment.updateDots(0, binding)
                    currentItem = 0

                    fragment.spanCount = 0

                    val pagerClick = ViewActionHandler(12, binding, fragment)
                    binding.button.setOnClickListener { pagerClick(it) }

                    addOnPageChangeListener(
                        PageChangeListener(fragment, binding, 0)
                    )
                }

                // The activity is stored before the instance is created or asked to load, since
                // loading runs against whatever activity is stored here.
                AdManager.currentActivity = fragment.requireActivity()

                // The instance is created only once and then reused; later calls keep the 20 it
                // was first built with.
                if (AdManager.instance == null)
                    AdManager.instance = AdManager(20)

                // The dialog is shown only when attaching the card view returned a non-null result.
                val box = AdManager.instance?.let { AdManager.attachBanner(it, binding.cardView, false) }
                if (box != null)
                    AdManager.show()
            }
            else -> {
                // This branch assumes a StatusFile argument; any other type throws
                // ClassCastException.
                val item = arg as StatusFile
                fragment.runIfActivityAlive(ViewActionHandler(13, fragment, item))
            }
        }
    }
}

package app.status.saved

import androidx.fragment.app.FragmentActivity
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.adapter.ItemAction
import app.ui.StatusViewHolder
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

/**
 * Status click lambda, dispatched on [kind]:
 *
 * - `0` -> when the click counter hits the configured gap, shows the
 *   "status_click" interstitial and runs [ItemAction] afterwards; otherwise
 *   opens the status directly
 * - otherwise -> forwards the click to the holder's item click listener
 */
class ItemActionLambda(
    private val owner: Any,
    private val item: StatusFile,
    private val position: Int,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val myActivity = arg as FragmentActivity
                val fragment = owner as WaliImagesFragment
                // With a gap of 3, clicks 3, 6 and 9 show the interstitial and all the others open
                // directly. A gap of 0 makes this throw ArithmeticException.
                if (fragment.selectedDot % AdsManager.statusClickGap == 0L)
                    // When the interstitial path is taken, opening the status is left to
                    // ItemAction and does not happen here.
                    InterstitialAdHelper.showInterstitial(
                        myActivity,
                        AdsManager.statusClickInterstitialAd,
                        "status_click",
                        ItemAction(fragment, item, position, 1)
                    )
                else
                    fragment.openStatus(position)
            }
            else -> {
                val holder = owner as StatusViewHolder
                holder.itemClickListener.invoke(item, position)
            }
        }
    }
}

/*
 * Opens a status preview on each grid click, but sends every n-th click through an interstitial
 * first. Kind 0 serves the saved fragment and any other kind serves the videos fragment. Each
 * branch raises its own fragment's counter and compares it with AdsManager.statusClickGap. On a
 * match, the ItemAction passed to showInterstitial carries the item and position.
 */
package app.status.saved

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.adapter.ItemAction
import com.example.voicewali.models.StatusFile
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliSavedFragment
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment

// Opens a status preview, showing an interstitial on every n-th click
class StatusClickHandler(val fragment:Fragment,val activity: FragmentActivity,val kind:Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?):Any? {
        when (kind) {
            0 -> {
                    val item = p1 as StatusFile
                    val position = p2 as Int
                    val fragment = fragment as WaliSavedFragment
                    // The counter belongs to the fragment and is never reset here. With a gap of
                    // 3, clicks 3, 6 and 9 go through the ad, and clicks 1, 2 and 4 open the
                    // preview directly.
                    fragment.savedCount++
                    if (fragment.savedCount % AdsManager.statusClickGap == 0L) {
                        val ad = AdsManager.statusClickInterstitialAd
                        InterstitialAdHelper.showInterstitial(activity, ad, "status_click", ItemAction(fragment, item, position, 2))
                    } else {
                        fragment.openPreview(position)
                    }
                }
            else -> {
                    val item = p1 as StatusFile
                    val position = p2 as Int
                    val fragment = fragment as WaliVideosFragment
                    // pageCount is counted separately from savedCount, so the ad spacing on the
                    // two screens is independent.
                    fragment.pageCount++
                    if (fragment.pageCount % AdsManager.statusClickGap == 0L) {
                        val ad = AdsManager.statusClickInterstitialAd
                        InterstitialAdHelper.showInterstitial(activity, ad, "status_click", ItemAction(fragment, item, position, 3))
                    } else {
                        fragment.openPreview(position)
                    }
                }
        }
        // p1 must be a StatusFile and p2 an Int, and the result is always Unit.
        return Unit
    }
}

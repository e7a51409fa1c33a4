/*
 * Performs one of three setup steps on the settings fragment, chosen by the mode: wiring the
 * disable layout's click to an action handler, starting lifecycle-bound collection of the
 * analytics flow, or tinting the tracks of the five switches.
 */
package app.fragments.support

import android.content.res.ColorStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads2.ActionHandler
import androidx.core.content.ContextCompat
import app.ids.ColorResources
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment
import kotlinx.coroutines.launch

internal class WaliSettingActionHandler(
    private val fragment: WaliSettingFragment,
    private val mode: Int,
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        when (this.mode)
        {
            0 -> {
                val pickerClick = ActionHandler(activity, 21)
                // The handler is created once, with this activity, and invoked with the clicked
                // view on every click.
                fragment.binding.disableLayout.setOnClickListener { pickerClick(it) }
            }

            1 -> {
                // Launched in the view lifecycle scope, so collection is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    waliSettingFlowCoroutine(fragment)
                }
            }

            else -> {
                // Colours are listed in the same order as the state sets below: index 0 for
                // checked, index 1 for the empty fallback set.
                val iArr = intArrayOf(
                    ContextCompat.getColor(activity, ColorResources.color_primary),
                    ContextCompat.getColor(activity, ColorResources.inactivate)
                )
                // Checked switches get the primary colour, all others the inactive one
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )
                // ColorStateList uses the first state set that matches, so the empty set must stay
                // last; placed first it would match every switch and hide the checked colour.
                val colorStateList = ColorStateList(states, iArr)
                // One shared list tints all five switches alike.
                fragment.binding.soundCheckbox.setTrackTintList(colorStateList)
                fragment.binding.predictionCheckbox.setTrackTintList(colorStateList)
                fragment.binding.vibrateCheckbox.setTrackTintList(colorStateList)
                fragment.binding.keyPreviewCheckbox.setTrackTintList(colorStateList)
                fragment.binding.autocompletionCheckbox.setTrackTintList(colorStateList)
            }
        }
    }
}

/*
 * Passes an observed native-ad setting to NativeAdLoader2, together with the frame of the screen
 * binding the observer was built with, a placement string and a callback that hides that frame.
 */
package app.ads2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.view.FragmentWaliSettingBinding
import bindings.BindingHolder
import com.example.voicewali.models.NativeAdItem

/**
 * Observer of a screen's native-ad setting, selected by kind: 6 puts the ad into a BindingHolder's
 * frame, 9 into the settings screen's frame. A failed load hides the frame.
 */
class AdObserverAction(private val kind: Int, private val activity: FragmentActivity, private val binding: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The observed value must be a NativeAdItem; any other value, including null, fails the
        // cast.
        val item = value as NativeAdItem
        // Only 6 is checked. Every other kind takes the settings branch, so its binding must be a
        // FragmentWaliSettingBinding or the cast throws.
        when (kind) {
            6 -> {
                val container = (binding as BindingHolder).adContainer
                NativeAdLoader2.loadNativeAd(activity, item, "binding_holder", container, { container.visibility = View.GONE })
            }
            else -> {
                val container = (binding as FragmentWaliSettingBinding).adContainer
                NativeAdLoader2.loadNativeAd(activity, item, "setting", container, { container.visibility = View.GONE })
            }
        }
    }
}

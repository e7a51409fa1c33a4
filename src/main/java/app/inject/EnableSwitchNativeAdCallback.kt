/*
 * Handles native ads for the enable-keyboard screen. Kind 0 inflates a single loaded NativeAd into
 * the ad frame. Any other kind reads the "enable_native" entry from a map of loaded ads and either
 * inflates it or retries once through a kind-0 callback. Every branch needs a non-null item.
 */
package app.inject

import android.util.Log
import com.example.voicewali.models.PreLoadNativeAdItem
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity
import com.google.android.gms.ads.nativead.NativeAd
import app.ads2.NativeAdLoader2

class EnableSwitchNativeAdCallback(val activity: WaliEnableSwitchActivity, val item: PreLoadNativeAdItem?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
        NativeAdLoader2.inflateAdView(activity, value as NativeAd, "enable_native", item!!, activity.binding.nativeAdFrame)
            }
            else -> {
        val m = value as Map<String, NativeAd?>
        val ad = m["enable_native"]
        if (ad != null) {
            Log.d(activity.adPrefix, "Ad loaded successfully on screen enable_native")
            if (item!!.isEnable) {
                activity.isFirstLaunch = true
                Log.d(activity.adPrefix, "enable_native ->  $item")
                NativeAdLoader2.inflateAdView(
                    activity,
                    ad,
                    "enable_native",
                    item,
                    activity.binding.nativeAdFrame
                )
            }
        } else {
            Log.d(activity.adPrefix, "Ad failed to load on screen app_language, retrying...")
            // activity.isFirstLaunch limits retries to one: the first missing-ad emission sets it
            // and retries, and later emissions find it already set. A successful inflate also sets
            // it, which blocks any retry after that.
            if (item!!.isEnable && !activity.isFirstLaunch) {
                activity.isFirstLaunch = true
                NativeAdLoader2.loadPreloadedAd(
                    activity,
                    item,
                    "enable_native",
                    activity.binding.nativeAdFrame,
                    EnableSwitchNativeAdCallback(
                        activity,
                        item,
                        0
                    ),
                    { EnableSwitchViewInvoker(activity, 1).invoke() }
                )
            }

        }
            }
        }
    }
}

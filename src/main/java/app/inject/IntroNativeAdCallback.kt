/*
 * Handles native ads for the intro screen. Kind 0 takes a map of loaded ads and inflates its
 * "intro_native" entry, or retries once when that entry is missing. Any other kind inflates a
 * single NativeAd, which is how the retry delivers its result. Every branch needs a non-null item.
 */
package app.inject

import android.util.Log
import app.ads2.NativeAdLoader2
import com.example.voicewali.models.PreLoadNativeAdItem
import com.example.voicewali.waliUserInterface.activities.IntoActivity
import com.google.android.gms.ads.nativead.NativeAd

class IntroNativeAdCallback(val activity: IntoActivity, val item: PreLoadNativeAdItem?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
        val m = value as Map<String, NativeAd?>
        val ad = m["intro_native"]
        if (ad != null) {
            Log.d(activity.adsPrefix, "Ad loaded successfully on screen intro_native")
            if (item!!.isEnable) {
                activity.isBackEnabled = true
                Log.d(activity.adsPrefix, "START_LANGUAGE_NATIVE_ADMOB ->  $item")
                NativeAdLoader2.inflateAdView(activity, ad, "intro_native", item, activity.binding.nativeAdFrame)
            }
        } else {
            Log.d(activity.adsPrefix, "Ad failed to load on screen app_language, retrying...")
            // activity.isBackEnabled allows a single retry: it is set on a successful inflate or
            // on the first retry, so later missing-ad emissions do nothing.
            if (item!!.isEnable && !activity.isBackEnabled) {
                activity.isBackEnabled = true
                NativeAdLoader2.loadPreloadedAd(activity, item, "intro_native", activity.binding.nativeAdFrame, IntroNativeAdCallback(activity, item, 1), { IntoActivityInvoker(activity, 2).invoke() })
            }
        }
            }
            else -> {
        NativeAdLoader2.inflateAdView(activity, value as NativeAd, "intro_native", item!!, activity.binding.nativeAdFrame)
            }
        }
    }
}

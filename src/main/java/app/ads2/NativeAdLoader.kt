/*
 * Runs one of two jobs chosen by kind, and the four constructor values mean different things in
 * each. Kind 0 activates fetched Remote Config values and then hands them to
 * AdsManager.loadAllAds. It then calls the success callback, or the error callback if that throws;
 * RemoteConfigFetcher creates it after a fetch succeeds. Any other kind receives a loaded NativeAd
 * and shows it in the target frame, picking the layout, height and populate method from the item's
 * adType.
 */
package app.ads2

import app.analytics.AnalyticsHolder
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ads.view.NativeAdBinding
import app.ads.view.NativeAdViewBinding
import app.ids.DimenResources
import com.example.voicewali.models.NativeAdItem
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.keyboard.AppPreferences
import app.ads.view.AdViewUtils

class NativeAdLoader(
    val target: Any?,
    val item: Any?,
    val owner: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when(kind) {
        0 -> {
        val remoteConfig = target as FirebaseRemoteConfig
        val config = item as AppPreferences
        val onRemoteConfigFetched = owner as Function0<*>
        @Suppress("UNCHECKED_CAST")
        val onError = extra as (Any?) -> Any?
        remoteConfig.activate().addOnCompleteListener {
        Log.d("RemoteConfig","resp  === \$")
        try {
            // onRemoteConfigFetched runs only when loading the settings does not throw.
            AdsManager.loadAllAds(remoteConfig, config)
            onRemoteConfigFetched.invoke()
        } catch (e: Exception) {
            AnalyticsHolder.logger.tag("remote_config_error")
            AnalyticsHolder.logger.error(e, "Error during remote config fetch")
            onError.invoke(e)
            AdsManager.initialized = false
        } finally {
            AnalyticsHolder.logger.tag("remote_config_finish")
            AnalyticsHolder.logger.info("remote fatching finish")
        }
        }
        Unit
    }
        else -> {
        // The frame is made visible before the ad view is built, and its height is set from a
        // dimension for each layout type.
        val nativeAd = it as NativeAd
        val adFrame = (target as FrameLayout).apply { visibility = View.VISIBLE }
        val adItem = item as NativeAdItem
        val adTypeTag = extra as String
        val any = owner as Activity
        // adType 1 and 2 pick the first and second layouts, and any other value, such as 0, falls
        // to the banner layout. Type 1 tags extra_1_ad_added and the fallback tags
        // extra_0_ad_added, for example status_preview_0_ad_added; type 2 logs nothing.
        when(adItem.adType) {
            1 -> {
                val binding = NativeAdViewBinding.inflateFirst(LayoutInflater.from(any))
                AdViewUtils.setHeight(any.resources.getDimensionPixelSize(
                    DimenResources.native_first_ad_height),
                    adFrame
                )
                NativeAdLoader2.populateFirstAdView(
                    nativeAd,
                    adItem,
                    binding
                )
                // Removing the old children first makes a new ad replace the previous one rather
                // than stack under it.
                adFrame.removeAllViews()
                adFrame.addView(binding.root as NativeAdView)
                AnalyticsHolder.logger.tag(
                    "${adTypeTag}_1_ad_added"
                )
                AnalyticsHolder.logger.debug(
                    "1st Add Type is Loaded"
                )
            }
            2 -> {
                val binding = NativeAdViewBinding.inflateSecond(any.layoutInflater)
                AdViewUtils.setHeight(any.resources.getDimensionPixelSize(
                    DimenResources.native_second_ad_height),
                    adFrame
                )
                NativeAdLoader2.populateSecondAdView(
                    nativeAd,
                    adItem,
                    binding
                )
                adFrame.removeAllViews()
                adFrame.addView(binding.root as NativeAdView)
            }
            else -> {
                val binding = NativeAdBinding.inflateBanner(any.layoutInflater)
                AdViewUtils.setHeight(any.resources.getDimensionPixelSize(
                    DimenResources.native_normal_ad_height),
                    adFrame
                )
                NativeAdLoader2.populateSimpleAdView(
                    nativeAd,
                    adItem,
                    binding
                )
                adFrame.removeAllViews()
                adFrame.addView(binding.root as NativeAdView)
                AnalyticsHolder.logger.tag(
                    "${adTypeTag}_0_ad_added"
                )
                AnalyticsHolder.logger.debug(
                    "1st Add Type is Loaded"
                )
            }
        }
        Unit
    }
}

}

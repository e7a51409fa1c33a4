/*
 * Builds an ad request from a view's type indices and styled attributes and hands it to the ad
 * provider. The banner type picks the ad unit and the ad type picks a banner or native format.
 * Both go into an AdConfig and a BannerRequest, and FlowCollectTask runs the request on the
 * context's lifecycle scope. If no provider is set, it only logs an error.
 */
package ads.banner

import android.content.Context
import android.content.res.TypedArray
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.zendavia.jedy_core_sdk.providers.ads.ui.AdView

import app.ads.FlowCollectTask
import app.ads.manager.AdsManager
import com.example.voicewali.R
import app.config.AppConfigRepository
import com.zendavia.jedy_core_sdk.utils.toLifecycleOwner

import ads.model.AdConfig
import ads.model.BannerRequest
import ads.model.JedyBanner
import ads.model.JedyBannerAdSize
import ads.model.JedyNative

suspend fun loadBanner(type: Int, adsRepository: AppConfigRepository, adType: Int, adSize: Int, typedArray: TypedArray, adView: AdView, context: Context) {
    // type, adType and adSize are ordinals into their enums' entries, so an out-of-range value
    // throws IndexOutOfBoundsException.
    val bannerType = BannerType.entries[type]
    // Only the exit dialog asks the native format for its small variant.
    val showSmall = bannerType == BannerType.EXIT_DIALOG
    val adUnit = when (bannerType) {
        BannerType.MAIN -> adsRepository.getAdUnitBanner()
        BannerType.EXIT_DIALOG -> adsRepository.getExitDialogAdUnit()
        BannerType.NATIVE -> adsRepository.getAdUnitNative()
    }

    val jedyAdType = when (AdType.entries[adType]) {
        AdType.JEDY_BANNER -> {
            val jedyBannerAdSize = JedyBannerAdSize.entries[adSize]
            JedyBanner(jedyBannerAdSize)
        }

        AdType.JEDY_NATIVE -> {
            // When the view sets no native layout attribute, the small native layout is used.
            val layoutId = typedArray.getResourceId(
                R.styleable.ZendaViaAdView_native_layout_id,
                R.layout.zendavia_native_small_view
            )
            JedyNative(layoutId, showSmall)
        }
    }

    val adConfig = AdConfig(jedyAdType, adUnit)
    val bannerRequest = BannerRequest(adView, adConfig)

    val owner = context.toLifecycleOwner()
    AdsManager.admobProvider?.let {
        // launchWhenStarted holds the task until the owner reaches STARTED and suspends it while
        // the owner is below that state.
        owner.lifecycleScope.launchWhenStarted { FlowCollectTask(bannerRequest, it, owner).run() }
    } ?: run {
        Log.e("AdManager", "Manager was not initialized. Please call AdManager.init() method in your Application class")
    }
}

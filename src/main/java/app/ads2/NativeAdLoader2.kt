/*
 * Loads native ads for named screens and shows them inside FrameLayout containers.
 * loadPreloadedAd, loadNativeAd and showPlaceholder first put a placeholder into the container,
 * picking its layout and height from adType (1, 2, or any other value). Requests start only when
 * the item is enabled and AnalyticsManager.isEnabled(context) returns false. Two shared maps
 * coordinate requests: loadingScreens marks a screen whose request is in flight, and loadedAds
 * holds an ad per screen; loadPreloadedAd and preloadAd skip a screen that has either.
 * inflateAdView later replaces the container's content with a NativeAdView filled by one of the
 * three populate methods.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.OnHierarchyChangeListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.ads.NativeAdListener
import app.ads.AdListenerAdapter
import app.ads.manager.ProceedCallback
import app.ads.view.AdViewUtils
import app.delegate.HolderBinding
import app.ads.view.NativeAdBinding
import app.ads.view.NativeAdViewBinding
import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsManager
import app.analytics.NativeAdLoadedListener
import app.ids.DimenResources
import app.binding.Setting
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton

/**
 * As a Kotlin object, the maps below exist once per process and are shared by every screen and
 * every caller of these methods.
 */
object NativeAdLoader2 {

    // Screens that currently have an ad request in flight
    val loadingScreens = mutableMapOf<String, Boolean>()
    // Ads already loaded, keyed by screen
    val loadedAds = mutableMapOf<String, NativeAd?>()

    val adLiveData = MutableLiveData<Any>()

    /**
     * Shows a placeholder sized for adItem.adType in containerView, then starts a request for
     * screen unless one is cached or already in flight. The loaded ad reaches onAdLoaded through
     * NativeAdLoadedListener. onFailedCallback runs when the request fails or when ads are off for
     * this item. When a cached ad or pending request is found, neither callback is called here, so
     * this call leaves only the placeholder.
     */
    fun loadPreloadedAd(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        screen: String,
        containerView: FrameLayout,
        onAdLoaded: (NativeAd) -> Unit,
        onFailedCallback: () -> Unit
    ) {
        containerView.visibility = View.VISIBLE
        Log.d("Ads_", "$screen  load from screen")
        containerView.visibility = View.VISIBLE

        // Example: adType 1 uses the shimmer layout at native_first_ad_height, and 2 uses the
        // Setting layout at native_second_ad_height. Any other value, such as 0 or 7, falls to the
        // holder layout at native_normal_ad_height and logs "<screen>_0_holder_show".
        when (adItem.adType) {
            1 -> {
                val shimmerBinding = NativeAdBinding.inflateShimmer(context.layoutInflater)
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_first_ad_height),
                    containerView
                )
                // removeAllViews comes before addView, so repeated calls on the same container
                // leave one placeholder, never a stack of them.
                containerView.removeAllViews()
                containerView.addView(shimmerBinding.root as ConstraintLayout)
                AnalyticsHolder.logger.logEvent("${screen}_1_holder_show")
                AnalyticsHolder.logger.logMessage("1st place Holder Show")
            }
            2 -> {
                val settingBinding = Setting.inflate(context.layoutInflater)
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_second_ad_height),
                    containerView
                )
                containerView.removeAllViews()
                containerView.addView(settingBinding.primary as ConstraintLayout)
                AnalyticsHolder.logger.logEvent("${screen}_2_holder_show")
                AnalyticsHolder.logger.logMessage("1st place Holder Show")
            }
            else -> {
                val binding = HolderBinding.inflate(context.layoutInflater)
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_normal_ad_height),
                    containerView
                )
                containerView.removeAllViews()
                containerView.addView(binding.root as ConstraintLayout)
                AnalyticsHolder.logger.logEvent("${screen}_0_holder_show")
                AnalyticsHolder.logger.logMessage("1st place Holder Show")
            }
        }

        // Order matters: a cached ad wins over an in-flight flag. Only a non-null entry counts, so
        // a key mapped to null is treated as absent. The == true test below likewise treats a
        // missing key as not loading.
        if (loadedAds[screen] != null) {
            AnalyticsHolder.logger.logEvent("${screen}_already_loaded")
            AnalyticsHolder.logger.logMessage("Native Ad is Failed")
        } else if (loadingScreens[screen] == true) {
            Log.d("Ads_", "Ad request already in progress for screen: $screen")
            AnalyticsHolder.logger.logEvent("${screen}_process")
            AnalyticsHolder.logger.logMessage("Native Ad is Failed")
        } else {
            Log.d("Ads_", "No cached ad or pending request. Loading new ad for screen: $screen")
            AnalyticsHolder.logger.logEvent("${screen}_request_again")
            AnalyticsHolder.logger.logMessage("Native Ad is Failed")

            // A request needs the item enabled and AnalyticsManager.isEnabled to return false.
            // Otherwise the failure callback runs at once, so the caller can fall back.
            if (adItem.isEnable && !AnalyticsManager.isEnabled(context)) {
                Log.d("Ads_", screen + " loadNativeAd: ca-app-pub-0000000000000000/0000000000")
                // Set before the loader is built, so a second call for the same screen made while
                // this request runs takes the in-progress branch above.
                loadingScreens[screen] = true

                val adLoader: AdLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                    .forNativeAd(NativeAdLoadedListener(screen, context, onAdLoaded, 6))
                    .withAdListener(object : AdListener() {
                        // Clears the in-flight flag. The ad itself reaches the caller through the
                        // NativeAdLoadedListener given to forNativeAd, not through this callback.
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Log.d("Ads_", "$screen loaded in loadNativeAd")
                            loadingScreens[screen] = false
                            AnalyticsHolder.logger.logEvent("${screen}_success")
                            AnalyticsHolder.logger.logMessage("Native Ad is Loaded")
                        }

                        // Clears the flag before invoking onFailedCallback, so a retry started
                        // from that callback is not mistaken for a pending request.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            AnalyticsHolder.logger.logEvent("${screen}_failed")
                            AnalyticsHolder.logger.logMessage("Native Ad is Failed")
                            Log.d("Ads_", "$screen => ${adError.message}")
                            loadingScreens[screen] = false
                            onFailedCallback.invoke()
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build()
                    )
                    .build()

                // Asks for exactly one ad. The options above request landscape media and the
                // AdChoices marker in the top-right corner.
                adLoader.loadAds(AdRequest.Builder().build(), 1)
            } else {
                onFailedCallback.invoke()
            }
        }
    }

    /**
     * Variant for a container that may be null. It draws the same type-based placeholder, then
     * requests an ad whose result goes to a NativeAdLoader bound to this container. Failures are
     * routed through ProceedCallback and AdListenerAdapter. Unlike loadPreloadedAd, it neither
     * reads nor writes loadingScreens or loadedAds, so every call that passes the checks starts a
     * new request.
     */
    fun loadNativeAd(
        context: Activity,
        adItem: NativeAdItem,
        screen: String,
        containerView: FrameLayout?,
        onFailedCallback: () -> Unit
    ) {
        // A null container ends the call after logging, and onFailedCallback is not invoked in
        // this case.
        if (containerView == null) {
            AnalyticsHolder.logger.logEvent("${screen}_no_contain")
            AnalyticsHolder.logger.logMessage("There s no container")
            return
        }


        // When ads are off for this item, nothing is drawn or requested and onFailedCallback is
        // not invoked.
        if (adItem.isEnable && !AnalyticsManager.isEnabled(context)) {

            Log.d("Ads_", "$screen  loadNativeAd Called")
            containerView.visibility = View.VISIBLE
            when (adItem.adType) {
                1 -> {
                    val binding = NativeAdBinding.inflateShimmer(context.layoutInflater)
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_first_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(binding.root as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_1_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
                2 -> {
                    val settingBinding = Setting.inflate(context.layoutInflater)
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_second_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(settingBinding.primary as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_2_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
                else -> {
                    val binding = HolderBinding.inflate(context.layoutInflater)
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_normal_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(binding.root as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_0_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
            }

            // Built before the request, so the loaded ad can be placed into this container for
            // this screen.
            val pendingRequestHelper =
                NativeAdLoader(containerView, adItem, context, screen, 1)

            // Wraps onFailedCallback. It is invoked as a function below, so it can be handed to
            // AdListenerAdapter or called directly.
            val waitingAd = ProceedCallback(onFailedCallback, 1)

            if (adItem.isEnable && !AnalyticsManager.isEnabled(context)) {
                Log.d("Ads_", "$screen loadNativeAd: ca-app-pub-0000000000000000/0000000000")

                // Same native options as in loadPreloadedAd; only the listeners differ.
                val adLoader: AdLoader =
                    AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                        .forNativeAd(NativeAdLoadedListener(screen, context, pendingRequestHelper, 5))
                        .withAdListener(AdListenerAdapter(waitingAd, screen, adItem, 1))
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                        )
                        .build()

                adLoader.loadAds(AdRequest.Builder().build(), 1)
            } else {
                waitingAd()
            }
        }
    }

    /**
     * Fills a NativeAdBinding with the ad's assets and registers the headline, call-to-action and
     * icon views on the NativeAdView so the SDK can attribute clicks to them. The binding's icon
     * must be non-null, because its visibility is set through !! in both branches. setNativeAd is
     * called last, after every asset view is assigned, which the SDK needs for those views to be
     * tracked.
     */
    fun populateSimpleAdView(
        nativeAd: NativeAd,
        nativeAdItem: NativeAdItem,
        adView: NativeAdBinding
    ) {

        // The casts assume the binding fields hold these exact view classes. A layout with other
        // view types makes them throw ClassCastException.
        val headlineView = adView.titleView as TextView
        val nativeAdView = adView.items as NativeAdView
        val bodyView = adView.itemsById as TextView
        nativeAdView.headlineView = headlineView

        val ctaView = adView.cta as MaterialButton
        nativeAdView.callToActionView = ctaView

        nativeAdView.iconView = adView.icon as View?

        try {

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A value like "#12"
            // throws IllegalArgumentException, which is logged and leaves the button's existing
            // tint.
            ctaView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(nativeAdItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {

            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }
        headlineView.text = nativeAd.headline
        // A null callToAction keeps whatever text the layout already has.
        nativeAd.callToAction?.let {
            ctaView.text = it
        }
        // A missing body is hidden with INVISIBLE, which keeps its space so the layout does not
        // shift. A missing icon below uses GONE and gives its space up.
        nativeAd.body?.let {
            bodyView.text = nativeAd.body
        } ?: run {
            bodyView.visibility = View.INVISIBLE
        }
        nativeAd.icon?.let {
            (nativeAdView.iconView as ImageView).setImageDrawable(it.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        } ?: run {
            nativeAdView.iconView!!.visibility = View.GONE
        }
        nativeAdView.setNativeAd(nativeAd)
        nativeAdView.visibility = View.VISIBLE



    }


    /**
     * Starts a request for screen without touching any view, so an ad can be ready before the
     * screen shows. It uses the same cached and in-flight checks as loadPreloadedAd and sets the
     * in-flight flag, but hands results to NativeAdListener and AdListenerAdapter. When ads are
     * off, or when a request is skipped, nothing is reported back to the caller.
     */
    fun preloadAd(
        context: Activity,
        adItem: PreLoadNativeAdItem,
        screen: String
    ) {

        if (adItem.isEnable && !AnalyticsManager.isEnabled(context)) {
            Log.d("Ads_", "$screen  Preload request")
            if (loadedAds[screen] != null) {
                AnalyticsHolder.logger.logEvent("${screen}_already_loaded")
                AnalyticsHolder.logger.logMessage("Native Ad is Failed")
            } else if (loadingScreens[screen] == true) {
                Log.d("Ads_", "Ad request already in progress for screen: $screen")
                AnalyticsHolder.logger.logEvent("${screen}_process")
                AnalyticsHolder.logger.logMessage("Native Ad is Failed")
            } else {
                Log.d("Ads_", "No cached ad or pending request. Loading new ad for screen: $screen")
                AnalyticsHolder.logger.logEvent("${screen}_request_again")
                AnalyticsHolder.logger.logMessage("Native Ad is Failed")

                if (adItem.isEnable && !AnalyticsManager.isEnabled(context)) {
                    Log.d(
                        "Ads_",
                        screen + " loadNativeAd: ca-app-pub-0000000000000000/0000000000"
                    )
                    // Marked before the request starts. A loadPreloadedAd call for the same screen
                    // while this request runs therefore finds it in progress and does not request
                    // again.
                    loadingScreens[screen] = true

                    val adLoader: AdLoader =
                        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                            .forNativeAd(NativeAdListener(screen))
                            .withAdListener(AdListenerAdapter(screen, context, adItem, 2))
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                    .build()
                            )
                            .build()

                    // One ad per request, as in the other loaders.
                    adLoader.loadAds(AdRequest.Builder().build(), 1)
                }
            }
        }
    }


    /**
     * Replaces the container's content with a NativeAdView filled from nativeAd. A NativeAdItem is
     * built from preAdItem because the populate methods take that type and read its CTA colour
     * from it. Its adType picks the layout the same way the placeholder methods do, so the swap
     * keeps the same height. This method does not check isEnable and does not read or update
     * loadedAds or loadingScreens.
     */
    fun inflateAdView(
        context: Context,
        nativeAd: NativeAd,
        screen: String,
        preAdItem: PreLoadNativeAdItem,
        containerView: FrameLayout
    ) {

        val nativeItem = NativeAdItem(
            "ca-app-pub-0000000000000000/0000000000",
            preAdItem.isEnable,
            preAdItem.ctaBtnColor,
            preAdItem.adType
        )
        Log.d("Ads_", "$screen  preload inflate")
        containerView.visibility = View.VISIBLE
        when (nativeItem.adType) {
            1 -> {
                val binding = NativeAdViewBinding.inflateFirst(LayoutInflater.from(context))
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_first_ad_height),
                    containerView
                )
                // The view is filled before it is attached, so the container never shows an empty
                // ad layout.
                populateFirstAdView(nativeAd, nativeItem, binding)
                containerView.removeAllViews()
                containerView.addView(binding.root as NativeAdView)
                AnalyticsHolder.logger.logEvent("${screen}_1_ad_added")
                AnalyticsHolder.logger.logMessage("1st Add Type is Loaded")
            }
            2 -> {
                val binding = NativeAdViewBinding.inflateSecond(AdViewUtils.getInflater(context))
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_second_ad_height),
                    containerView
                )
                // Type 2 logs no analytics event, unlike the other two branches.
                populateSecondAdView(nativeAd, nativeItem, binding)
                containerView.removeAllViews()
                containerView.addView(binding.root as NativeAdView)
            }
            else -> {
                // Any adType other than 1 or 2, for example 0, uses the banner layout with
                // populateSimpleAdView.
                val binding = NativeAdBinding.inflateBanner(AdViewUtils.getInflater(context))
                AdViewUtils.setHeight(
                    context.resources.getDimensionPixelSize(DimenResources.native_normal_ad_height),
                    containerView
                )

                populateSimpleAdView(nativeAd, nativeItem, binding)
                containerView.removeAllViews()
                containerView.addView(binding.root as NativeAdView)
                AnalyticsHolder.logger.logEvent("${screen}_0_ad_added")
                AnalyticsHolder.logger.logMessage("1st Add Type is Loaded")
            }
        }
    }

    /**
     * Fills a NativeAdViewBinding that has a MediaView, registering the headline, CTA, media and
     * icon views before setNativeAd. Apart from the listener's parameter names, it matches
     * populateFirstAdView step for step. A change to one usually needs the same change in the
     * other.
     */
    fun populateSecondAdView(
        nativeAd: NativeAd,
        nativeAdItem: NativeAdItem,
        adView: NativeAdViewBinding
    ) {

        val headlineView = adView.headline as TextView
        adView.adView.headlineView = headlineView

        val ctaView = adView.cta as MaterialButton
        adView.adView.callToActionView = ctaView

        val mediaView = adView.mediaView as MediaView
        adView.adView.mediaView = mediaView
        adView.adView.iconView = adView.iconView

        // The SDK adds its own child views to the MediaView. Any ImageView child is switched to
        // FIT_CENTER, so the whole image shows, scaled to fit without cropping. The listener is
        // registered before setNativeAd, so children added when the ad is attached are caught.
        adView.adView.mediaView?.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {

            override fun onChildViewAdded(parent: View, view: View) {
                if (view is ImageView) {
                    view.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }

            override fun onChildViewRemoved(parent: View, view: View) {}
        })

        try {

            ctaView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(nativeAdItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {

            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }
        headlineView.text = nativeAd.headline

        // An ad with no media content hides the media view with GONE, so the layout closes the
        // gap.
        if (nativeAd.mediaContent == null) {
            mediaView.visibility = View.GONE
        }

        nativeAd.callToAction?.let {
            ctaView.text = it
        }
        nativeAd.body?.let {
            adView.body.text = nativeAd.body
        } ?: run {
            adView.body.visibility = View.INVISIBLE
        }
        // The icon view must be non-null here, because both branches use !! on it.
        nativeAd.icon?.let {
            (adView.adView.iconView as ImageView).setImageDrawable(it.drawable)
            adView.adView.iconView!!.visibility = View.VISIBLE
        } ?: run {
            adView.adView.iconView!!.visibility = View.GONE
        }
        adView.adView.setNativeAd(nativeAd)
        adView.adView.visibility = View.VISIBLE


    }

    /**
     * Same steps as populateSecondAdView for the first-type layout. Media scaling, CTA tint
     * fallback, body and icon hiding, and the order of registration before setNativeAd all follow
     * the same rules.
     */
    fun populateFirstAdView(
        nativeAd: NativeAd,
        nativeAdItem: NativeAdItem,
        adView: NativeAdViewBinding
    ) {

        val headlineView = adView.headline as TextView
        adView.adView.headlineView = headlineView

        val ctaView = adView.cta as MaterialButton
        adView.adView.callToActionView = ctaView

        val mediaView = adView.mediaView as MediaView
        adView.adView.mediaView = mediaView
        adView.adView.iconView = adView.iconView

        adView.adView.mediaView
            ?.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {
                    // Empty method
                }
            })

        try {
            ctaView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(nativeAdItem.ctaBtnColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Log.e("ColorParsing", "Failed to parse color string", e)
        }
        headlineView.text = nativeAd.headline
        if (nativeAd.mediaContent == null) {
            mediaView.visibility = View.GONE
        }
        nativeAd.callToAction?.let {
            ctaView.text = it
        }
        nativeAd.body?.let {
            adView.body.text = nativeAd.body
        } ?: run {
            adView.body.visibility = View.INVISIBLE
        }
        nativeAd.icon?.let {
            (adView.adView.iconView as ImageView).setImageDrawable(it.drawable)
            adView.adView.iconView!!.visibility = View.VISIBLE
        } ?: run {
            adView.adView.iconView!!.visibility = View.GONE
        }
        adView.adView.setNativeAd(nativeAd)
        adView.adView.visibility = View.VISIBLE
    }




    /**
     * Shows only the type-based placeholder, with no request and no cached-ad check. It does so
     * only when preAdItem is enabled and AnalyticsManager.isEnabled returns false; otherwise the
     * container is left as it is. The NativeAdItem built here is used only for its adType. Layouts
     * are inflated through AdViewUtils.getInflater, so any Context can be passed, not only an
     * Activity.
     */
    fun showPlaceholder(
        context: Context,
        screen: String,
        preAdItem: PreLoadNativeAdItem,
        containerView: FrameLayout
    ) {

        if (preAdItem.isEnable && !AnalyticsManager.isEnabled(context)) {
            val nativeItem = NativeAdItem(
                "ca-app-pub-0000000000000000/0000000000",
                preAdItem.isEnable,
                preAdItem.ctaBtnColor,
                preAdItem.adType
            )
            Log.d("Ads_", "$screen  preload inflate")
            containerView.visibility = View.VISIBLE
            // Same mapping as the other methods: 1 uses the shimmer layout, 2 uses the Setting
            // layout, and anything else uses the holder layout with the normal height.
            when (nativeItem.adType) {
                1 -> {
                    val binding =
                        NativeAdBinding.inflateShimmer(AdViewUtils.getInflater(context))
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_first_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(binding.root as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_1_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
                2 -> {
                    val settingBinding = Setting.inflate(AdViewUtils.getInflater(context))
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_second_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(settingBinding.primary as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_2_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
                else -> {
                    val binding = HolderBinding.inflate(AdViewUtils.getInflater(context))
                    AdViewUtils.setHeight(
                        context.resources.getDimensionPixelSize(DimenResources.native_normal_ad_height),
                        containerView
                    )
                    containerView.removeAllViews()
                    containerView.addView(binding.root as ConstraintLayout)
                    AnalyticsHolder.logger.logEvent("${screen}_0_holder_show")
                    AnalyticsHolder.logger.logMessage("1st place Holder Show")
                }
            }
        }
    }

}

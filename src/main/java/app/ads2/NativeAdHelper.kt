/*
 * Builds and fills native ads for the keyboard card and for any container. loadNativeAd checks
 * preferences and the network, then starts one AdLoader request whose success runs bindNativeAd
 * through KeyboardNativeAdLoadListener; a failure is only logged by
 * KeyboardBannerAdFailureListener. bindNativeAd copies the ad's headline, body, icon and call to
 * action into the binding's views and swaps the placeholder container for the ad view.
 * showNativeAd stands apart: it builds a small headline-and-button NativeAdView in code and
 * reports failure through a callback. AppPreferences.instance is created lazily wherever it is
 * needed.
 */
package app.ads2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import keyboard.AdsSdkInitializer
import app.analytics.AnalyticsManager
import app.ads.view.ConversationFragmentBinding
import app.keyboard.AppPreferences
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdHelper {

    val lock = Any()
    /**
     * Shared by all keyboard sessions; once loadNativeAd sets it, later calls skip the load, and
     * nothing in this object sets it back to false.
     */
    var isLoading = false

    /**
     * The service also serves as the Context for preferences, connectivity and the ad loader.
     */
    fun loadNativeAd(service: WaliKeyboardService, binding: ConversationFragmentBinding) {
        val context: Context = service

        // Creates and stores the shared preferences object when none exists yet; the same pattern
        // repeats below.
        var appPrefs = AppPreferences.instance
        if (appPrefs == null) {
            appPrefs = AppPreferences(context)
            AppPreferences.instance = appPrefs
        }
        val showAd = appPrefs.getBoolean("native_keyboard_show")

        val adId = "YOUR_NATIVE_AD_UNIT_ID"

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // Online only when the active network has Wi-Fi, cellular or Ethernet transport; no
        // network or no capabilities gives false.
        val hasInternet = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        // Going offline hides the whole card and returns before isLoading is set, so a later call
        // can still try once the network is back.
        if (!hasInternet) {
            binding.cardView.visibility = View.GONE
            return
        }

        // Loads the keyboard ad only once
        if (!isLoading) {
            isLoading = true
            val model = NativeAdItem(adId, showAd)

            // Runs bindNativeAd with this call's binding when the listener receives the ad.
            val callback: ViewActionHandler = { itm ->
                bindNativeAd(binding, itm)
            }

            if (model.isEnable) {
                Log.d("Ads_", "Keyboard banner: loadNativeAd: $adId ")

                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd(KeyboardNativeAdLoadListener(callback))
                    .withAdListener(KeyboardBannerAdFailureListener())
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .build()
                    )
                    .build()

                // Requests exactly one ad; success goes to KeyboardNativeAdLoadListener and
                // failure only to the log.
                adLoader.loadAds(AdRequest.Builder().build(), 1)
            } else {
                var prefs = AppPreferences.instance
                if (prefs == null) {
                    prefs = AppPreferences(context)
                    AppPreferences.instance = prefs
                }
                // On the disabled path isBannerFirstAd is written true and only the placeholder
                // container is hidden, while isLoading stays true.
                prefs.writeBoolean("isBannerFirstAd", true)
                binding.adContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the keyboard card with nativeAd. The headline and call-to-action views are registered
     * on nativeAdView before setNativeAd so the SDK can attach click tracking to them.
     */
    fun bindNativeAd(binding: ConversationFragmentBinding, nativeAd: NativeAd) {
        val cardView = binding.cardView
        val context = cardView.context

        AdsSdkInitializer.initialize(context)

        val nativeAdView = binding.nativeAdView
        nativeAdView.headlineView = binding.headlineView
        nativeAdView.callToActionView = binding.ctaButton

        binding.headlineView.text = nativeAd.headline

        try {
            val context = binding.cardView.context
            var appPrefs = AppPreferences.instance
            if (appPrefs == null) {
                appPrefs = AppPreferences(context)
                AppPreferences.instance = appPrefs
            }
            val sharedPrefs = appPrefs.preferences
            // Reads the raw SharedPreferences; with no stored value the default #2567FC is used,
            // and a string Color.parseColor rejects goes to the catch and leaves the button's tint
            // unchanged.
            val buttonColorHex = sharedPrefs.getString("native_ad_button_color_keyboard", "#2567FC")

            val buttonColor = Color.parseColor(buttonColorHex ?: "#2567FC")

            binding.ctaButton.backgroundTintList = ColorStateList.valueOf(buttonColor)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()

            Log.e("ColorParsing", "Failed to parse color string", e)
        }

        // Missing texts make the view INVISIBLE rather than GONE, so the layout keeps its space.
        if (nativeAd.callToAction != null) {
            binding.ctaButton.text = nativeAd.callToAction
        } else {
            binding.ctaButton.visibility = View.INVISIBLE
        }

        if (nativeAd.body != null) {
            binding.bodyView.text = nativeAd.body
        } else {
            binding.bodyView.visibility = View.INVISIBLE
        }

        val icon = nativeAd.icon
        if (icon != null) {
            binding.iconView.setImageDrawable(nativeAd.icon!!.drawable)
            // Made VISIBLE explicitly so an ad with an icon shows it even after an earlier ad
            // without one hid the view.
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.iconView.visibility = View.INVISIBLE
        }

        // Comes after the asset views are set; the ad view then takes the place of the placeholder
        // container on screen.
        nativeAdView.setNativeAd(nativeAd)
        nativeAdView.visibility = View.VISIBLE
        binding.adContainer.visibility = View.GONE
    }

    /**
     * Loads one native ad for the item's unit and shows it in [container], headline and call to
     * action only. A failed load, a disabled item or a premium user hands over to [onFailed],
     * which hides the ad card.
     */
    fun showNativeAd(
        context: Context,
        adItem: NativeAdItem,
        placement: String,
        container: ViewGroup,
        onFailed: Function0<*>
    ) {
        // Fails fast: onFailed runs and no request is made.
        if (!adItem.isEnable || AnalyticsManager.isEnabled(context)) {
            onFailed.invoke()
            return
        }
        Log.d("Ads_", "$placement: showNativeAd: ${adItem.admobId}")
        AdLoader.Builder(context, adItem.admobId)
            .forNativeAd { nativeAd ->
                val nativeAdView = NativeAdView(context)
                val content = LinearLayout(context)
                content.orientation = LinearLayout.VERTICAL
                val headline = TextView(context)
                headline.text = nativeAd.headline
                val cta = Button(context)
                cta.text = nativeAd.callToAction
                try {
                    // A colour string that parseColor rejects is only logged, and the button keeps
                    // its default background.
                    cta.backgroundTintList = ColorStateList.valueOf(Color.parseColor(adItem.ctaBtnColor))
                } catch (e: IllegalArgumentException) {
                    Log.e("ColorParsing", "Failed to parse color string", e)
                }
                content.addView(headline)
                content.addView(cta)
                nativeAdView.addView(content)
                // The headline and button are registered as asset views before setNativeAd so the
                // SDK can track them.
                nativeAdView.headlineView = headline
                nativeAdView.callToActionView = cta
                nativeAdView.setNativeAd(nativeAd)
                // Clears earlier content first, so repeated calls for one container leave a single
                // ad view.
                container.removeAllViews()
                container.addView(nativeAdView)
                container.visibility = View.VISIBLE
            }
            .withAdListener(object : AdListener() {
                // Only failure is reported; success has no callback and simply makes the container
                // visible.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onFailed.invoke()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}

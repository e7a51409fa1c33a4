/*
 * Loads and shows one interstitial ad through a single shared object, so its flags hold across all
 * callers. loadInterstitial starts a load only when the item asks for one, an active network has
 * Wi-Fi, cellular or Ethernet transport, and no ad is loaded or loading; the result goes to
 * InterstitialAdLoadCallback2. showInterstitial stores the caller's callback, then either opens a
 * full-screen dialog through AdManager and posts a TaskRunnable to run one second later, or
 * reports false at once. A show attempt that finds no loaded ad also starts a load, so a later
 * attempt can succeed.
 */
package app.ads2

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.Window
import app.ads.AdManager
import app.analytics.AnalyticsManager
import app.ids.LayoutIds
import app.runner.TaskRunnable
import com.example.voicewali.models.InterstitialAdItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdHelper {

    /**
     * Only read in this object: loadInterstitial refuses to start while it is true, and
     * showInterstitial builds the dialog only when it is true.
     */
    var isLoaded = false
    /**
     * Set just before InterstitialAd.load so an overlapping call returns early; this object never
     * sets it back to false.
     */
    var isLoading = false
    var interstitialAd: InterstitialAd? = null
    /**
     * Second gate for showing: even with a loaded ad, showInterstitial reports false unless this
     * is also true.
     */
    var shouldShowWhenLoaded = false
    /**
     * Overwritten by every showInterstitial call that passes the item and analytics check, so only
     * the latest caller's callback is kept.
     */
    var showCallback: ((Boolean) -> Unit)? = null

    /**
     * Starts at most one asynchronous interstitial load and returns nothing. Any failed check ends
     * the call silently, without touching isLoading.
     */
    fun loadInterstitial(context: Context, adData: InterstitialAdItem, eventPrefix: String) {

        if (AnalyticsManager.isEnabled(context)) return

        if (adData.shouldLoadNext) {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetwork is null with no connection and the capabilities can be null too;
            // either case ends the call.
            val network = connectivityManager.activeNetwork ?: return
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return

            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) return

            if (isLoaded || isLoading) return

            // Set before the asynchronous load so calls made while it runs see it at once.
            isLoading = true

            val adRequest = AdRequest.Builder().build()
            val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

            // The load completes later, so this method returns before the ad is ready; the
            // callback gets the context and event prefix for its own use.
            InterstitialAd.load(
                context,
                interstitialAdUnitId,
                adRequest,
                InterstitialAdLoadCallback2(context, eventPrefix)
            )
        }
    }

    /**
     * Shows the loaded interstitial behind a blocking dialog, or answers false. The callback
     * either gets false right away or is kept in showCallback for later use.
     */
    @SuppressLint("InflateParams")
    fun showInterstitial(context: Context, adData: InterstitialAdItem, eventPrefix:String, callback: (Boolean) -> Unit) {
        // If the item is not meant to show or analytics is enabled, the new callback is not stored
        // and gets false directly.
        if (adData.show && !AnalyticsManager.isEnabled(context)) {

            showCallback = callback
            if (isLoaded) {
                if (shouldShowWhenLoaded) {
                    android.util.Log.d("Ads_", "show_interstitial: 3")
                    // The cast requires an Activity context; any other Context throws
                    // ClassCastException here.
                    val inflater = (context as Activity).layoutInflater

                    val dialogView = inflater?.inflate(LayoutIds.befor_interstitial_dialog, null, false)

                    // AdManager keeps the activity and dialog in shared fields, and its instance
                    // is created on first use so that AdManager.show has one.
                    AdManager.currentActivity = context

                    if (AdManager.instance == null) {
                        AdManager.instance = AdManager(20)
                    }
                    if (AdManager.instance != null) {
                        AdManager.dialog = android.app.Dialog(context)
                        AdManager.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        AdManager.dialog?.setContentView(dialogView!!)
                        AdManager.dialog?.window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                        AdManager.dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                        // Not cancelable, so the back button cannot dismiss the dialog before the
                        // delayed task runs.
                        AdManager.dialog?.setCancelable(false)
                        val metrics = android.util.DisplayMetrics()
                        context.getWindowManager().getDefaultDisplay().getMetrics(metrics)
                        AdManager.dialog?.window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
                        AdManager.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

                        if (AdManager.instance != null) {
                            AdManager.show()
                        }
                    }
                    try {
                        // Shows the ad after the loading dialog has been visible for a second
                        Handler(Looper.getMainLooper()).postDelayed(
                            TaskRunnable(
                                context,
                                eventPrefix,
                                adData,
                                1
                            ),
                            1000
                        )
                    } catch (e: Exception) {
                        // If posting the task throws, the dialog path gives way to
                        // AdManager.showFallback, with the activity and instance set up again
                        // first.
                        android.util.Log.d("Ads_", "Exception: " + e.message)

                        AdManager.currentActivity = context

                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(20)
                        }

                        if (AdManager.instance != null) {
                            AdManager.showFallback()
                        }
                    }
                } else {
                    android.util.Log.d("Ads_", "show_interstitial: 5")
                    // Loaded but not allowed to show yet: the stored callback gets false right
                    // away.
                    this.showCallback?.invoke(false)
                }
            } else {
                android.util.Log.d("Ads_", "show_interstitial: 6")
                // Not loaded: a load is started for next time, subject to loadInterstitial's own
                // checks, and this request is answered false without waiting for it.
                loadInterstitial(context, adData, eventPrefix)
                this.showCallback?.invoke(false)
            }
        } else {
            android.util.Log.d("Ads_", "show_interstitial: 1")
            callback.invoke(false)
        }

    }

}

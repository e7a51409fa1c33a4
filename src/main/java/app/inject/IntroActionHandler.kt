/*
 * Carries out one action of the intro screen, chosen by the constructor's kind: ad setup, config
 * reading, page advance or the exit route. Kind 1 subscribes a kind-5 handler that preloads the
 * enable screen's ad. Kind 3 hands a kind-4 handler to the interstitial on the last page.
 * AppConfig values are stored on the activity, and later kinds read them to choose the next
 * screen.
 */
package app.inject

import android.content.Intent
import android.util.Log
import app.ads2.AdsManager
import app.ads2.AppOpenAdLifecycleObserver
import app.ads2.AppOpenAdManager
import app.ads2.InterstitialAdHelper
import app.ads2.NativeAdLoader2
import app.analytics.AnalyticsManager
import app.setup.KeyboardSetupTracker
import app.setup.KeyboardSetupStep
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.models.AppConfig
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.example.voicewali.waliUserInterface.activities.IntoActivity
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity

class IntroActionHandler(val activity: IntoActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
        val item = value as AppOpenAdItem
        if (item.show) {
            // An observer is created and loading starts only while AdsManager holds no app-open
            // observer, and never when AnalyticsManager.isActivityEnabled returns true.
            if (item.show && AdsManager.appOpenObserver == null &&  !AnalyticsManager.isActivityEnabled(activity)) {
                Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                AdsManager.appOpenObserver = AppOpenAdLifecycleObserver(activity.application as AndroidApplicationClass)
                AppOpenAdManager.loadAppOpenAd(item, activity)
            }
        }
            }
            1 -> {
        (value as AppConfig?)?.let {
            activity.isLocked = it.showSugessionThemeAllTime
            activity.isAnimating = it.showEnableScreen
            activity.isScrollEnabled = it.shouldPremiumScreenShow
        }
        // The enable screen's ad is subscribed only when setup is not ACTIVATED and isAnimating is
        // set. This is the same test kind 4 and the else branch use to route to that screen.
        if (KeyboardSetupTracker.stepState.value != KeyboardSetupStep.ACTIVATED && activity.isAnimating) {
            AdsManager.firstScreenNativeAd.observe(activity, ObserverDelegate(2, IntroActionHandler(activity, 5)))
        } else {
            activity.viewModel.repository.isThemeSuggestionShown()
        }
            }
            2 -> {
        val item = value as PreLoadNativeAdItem
        if (item.isEnable) {
            if (item.preLoad) {
                NativeAdLoader2.showPlaceholder(activity, "intro_native", item, activity.binding.nativeAdFrame)
                NativeAdLoader2.adLiveData
                    .observe(activity, ObserverDelegate(2, IntroNativeAdCallback(activity, item, 0)))
            } else NativeAdLoader2.loadNativeAd(activity, NativeAdItem(item.admobId, true, item.ctaBtnColor, item.adType), "intro_native", activity.binding.nativeAdFrame, { IntoActivityInvoker(activity, 1).invoke() })
        }
            }
            3 -> {
        // The last-page test uses the pager's current item, while the step uses currentPage.
        // Example: with three layouts and both at 0, a tap moves to page 1; at page 2 the
        // interstitial is shown instead.
        val position = activity.binding.viewPager.currentItem
        if (position != activity.layouts.size - 1) {
            val nextPage = activity.currentPage + 1
            if (nextPage < activity.layouts.size) {
                activity.currentPage = nextPage
                activity.binding.viewPager.setCurrentItem(activity.currentPage, true)
                activity.updateDots(activity.currentPage)
            }
        } else {
            // IntroActionHandler kind 4, which picks the next screen, is handed to the
            // interstitial helper as its callback.
            InterstitialAdHelper.showInterstitial(activity, AdsManager.introSkipInterstitialAd, "intro_next", IntroActionHandler(activity, 4))
        }
            }
            4 -> {
            // Example: at any setup step except ACTIVATED, with isAnimating true, the enable
            // screen opens. Otherwise MainActivity opens, with START_SCREEN set to IN_APP_PURCHASE
            // only when isScrollEnabled is true and isActivityEnabled is false. Every route clears
            // the task.
            if (KeyboardSetupTracker.stepState.value != KeyboardSetupStep.ACTIVATED && activity.isAnimating) {
                val i =  Intent(activity, WaliEnableSwitchActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
            } else {

                if (activity.viewModel.repository.isThemeSuggestionShown() || activity.isLocked) {

                }

                if (activity.isScrollEnabled && !AnalyticsManager.isActivityEnabled(activity)) {
                    val i = Intent(activity, MainActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    i.putExtra("START_SCREEN", "IN_APP_PURCHASE")
                    activity.startActivity(i)
                } else {
                    val i = Intent(activity, MainActivity::class.java)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(i)
                }
            }
            }
            5 -> {
        val item = value as PreLoadNativeAdItem
        if (item.preLoad && item.isEnable) {
            NativeAdLoader2.preloadAd(activity, item, "enable_native")
        }
            }
            else -> {
            // This is the same routing as kind 4, except MainActivity never gets the START_SCREEN
            // extra. It runs for kinds above 5 and below 0.
            if (KeyboardSetupTracker.stepState.value != KeyboardSetupStep.ACTIVATED && activity.isAnimating) {
                val i = Intent(activity, WaliEnableSwitchActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
            } else {

                if (activity.viewModel.repository.isThemeSuggestionShown() || activity.isLocked) {

                }

                val i = Intent(activity, MainActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(i)
            }
            }
        }
    }
}

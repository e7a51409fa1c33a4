/*
 * Drives the starting activity's startup through callbacks chosen by kind. Kind 1 receives the
 * remote AppConfig and copies its flags onto the activity. For an empty or SPLASH launch it then
 * observes at most one native-ad LiveData, whose values come back here as kinds 2 to 5 and preload
 * that screen's ad. Kind 0 receives the app-open ad item and may load an app-open ad. It then
 * clears the first-run flag, writes the next start screen into MapCache, and starts the offer-page
 * coroutine and the ads SDK. Kinds 0 and 1 test the same chain of conditions, so flags set by kind
 * 1 steer kind 0's choice whenever kind 1 runs first.
 */
package app.inject

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import app.ads2.AppOpenAdLifecycleObserver
import app.ads2.AppOpenAdManager
import app.ads2.NativeAdLoader2
import app.analytics.AnalyticsManager
import app.analytics.OfferPageDataSource
import app.analytics.ProgressBarInjector
import app.analytics.TaskRunner
import app.keyboard.AppPreferences
import app.setup.KeyboardSetupStep
import app.setup.KeyboardSetupTracker
import app.startup.MobileAdsInitializer
import app.support.MapCache
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.models.AppConfig
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartingActivityCallback(
    private val activity: WaliStartingActivity,
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {

            0 -> {
                val ad = p1 as AppOpenAdItem

                // An app-open ad loads only when three things hold: the item allows showing, no
                // app-open observer exists yet, and isActivityEnabled is false. Because
                // appOpenObserver is set before the load, a later call skips this block.
                if (ad.show && ad.show && AdsManager.appOpenObserver == null && !AnalyticsManager.isActivityEnabled(activity)) {
                    Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                    AdsManager.appOpenObserver = AppOpenAdLifecycleObserver(activity.application as AndroidApplicationClass)
                    AppOpenAdManager.loadAppOpenAd(ad, activity)
                }

                // The shared preferences holder is created on first use
                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                // This is written each time kind 0 runs, so after the first start "UserFirstTime"
                // reads false.
                preferences.writeBoolean("UserFirstTime", false)

                // Any launch intent other than SPLASH picks the target straight from intentType,
                // and an unknown type writes nothing. The three fragment types store a number
                // under "frgamnetNo"; "TRANSLATION", for example, stores 2. "IN_APP_PURCHASE" sets
                // START_SCREEN instead.
                if (activity.intentType.isNotEmpty() && activity.intentType != "SPLASH") {
                    when (activity.intentType) {

                        "STATUS" -> MapCache.cache.put("frgamnetNo", 1)
                        "TRANSLATION" -> MapCache.cache.put("frgamnetNo", 2)
                        "RECORDER" -> MapCache.cache.put("frgamnetNo", 3)
                        "IN_APP_PURCHASE" -> MapCache.cache.put(
                            "START_SCREEN",
                            "IN_APP_PURCHASE"
                        )
                    }
                } else if ((!activity.viewModel.repository.preferences.getBoolean(
                        "SelctedLanguageShowe"
                    ) || activity.isSplashShown) && activity.isDataLoaded
                ) {
                    // The first matching screen wins, in this order: app language, intro, enable
                    // switch, suggestion theme. Each test pairs a not-yet-shown check, which an
                    // "all time" flag overrides, with an enabling flag. For example, if the
                    // language was never shown but isDataLoaded is false, the chain moves on to
                    // the intro test.
                    MapCache.cache.put("START_SCREEN", "APP_LANGUAGE")
                    MapCache.cache.put("ACTIVITY_NAME", WaliStartingActivity::class.java.name)
                } else if ((!activity.viewModel.repository.isInstructionShown() || activity.isPermissionChecked) && activity.isNetworkReady) {
                    MapCache.cache.put("START_SCREEN", "INTO")
                    MapCache.cache.put("ACTIVITY_NAME", WaliStartingActivity::class.java.name)
                } else if (KeyboardSetupTracker.stepState.value != KeyboardSetupStep.ACTIVATED && activity.showEnableScreen) {
                    MapCache.cache.put("START_SCREEN", "ENABLE_SWITCH")
                } else if ((!activity.viewModel.repository.isThemeSuggestionShown() || activity.isServiceStarted) && activity.isNavigated) {
                    MapCache.cache.put("START_SCREEN", "SUGGESTION_THEME")
                    MapCache.cache.put("ACTIVITY_NAME", WaliStartingActivity::class.java.name)
                }

                // This runs whichever screen was chosen. If none matched, MapCache keeps whatever
                // values it held before.
                val progressBarInjector = OfferPageDataSource.getInstance(activity)

                // Launching in lifecycleScope ties the coroutine to the activity's lifecycle, so
                // it is cancelled on destroy. The cast requires ProgressBarInjector to be a
                // suspend CoroutineScope.() -> Unit.
                activity.lifecycleScope.launch(
                    block = ProgressBarInjector(progressBarInjector, activity, null) as suspend CoroutineScope.() -> Unit
                )
                // The SDK initialiser gets a TaskRunner of kind 0 that shares the same
                // OfferPageDataSource instance as the coroutine above.
                MobileAdsInitializer.initializeMobileAdsSdk(activity, TaskRunner(0, progressBarInjector, activity))
            }

            1 -> {
                // A null config skips the flag copy, so the activity keeps its earlier flag
                // values, but the ad selection below still runs.
                val appConfig = p1 as AppConfig?

                appConfig?.let { config ->

                    activity.apply {
                        // Config fields map to activity flags by position, not by name. For
                        // example, showAppLangaugeAllTime lands in isSplashShown, which the
                        // language test reads as "show even if already shown".
                        isSplashShown = config.showAppLangaugeAllTime
                        isPermissionChecked = config.showInstructionAllTime
                        isServiceStarted = config.showSugessionThemeAllTime
                        isDataLoaded = config.showAppLangauge
                        isNetworkReady = config.showInstruction
                        isNavigated = config.showSuggestionTheme
                        showEnableScreen = config.showEnableScreen
                        config.shouldPremiumScreenShow
                    }
                }


                // This uses the same condition order as kind 0, so the ad that gets preloaded
                // belongs to the screen kind 0 would pick from the same flags and stored state.
                if (activity.intentType.isEmpty() || activity.intentType == "SPLASH") {

                    if ((!activity.viewModel.repository.preferences.getBoolean(
                            "SelctedLanguageShowe"
                        ) || activity.isSplashShown) && activity.isDataLoaded
                    ) {

                        // The observer follows the activity's lifecycle. Each PreLoadNativeAdItem
                        // it emits goes to kind 2 here, or to kind 3, 4 or 5 in the branches
                        // below.
                        AdsManager.appLanguageNativeAd.observe(
                            activity,
                            ObserverDelegate(6, StartingActivityCallback(activity, 2))
                        )
                    } else if ((!activity.viewModel.repository.isInstructionShown() || activity.isPermissionChecked) && activity.isNetworkReady) {

                        AdsManager.introScreenNativeAd.observe(
                            activity,
                            ObserverDelegate(6, StartingActivityCallback(activity, 3))
                        )
                    } else if (KeyboardSetupTracker.stepState.value != KeyboardSetupStep.ACTIVATED && activity.showEnableScreen) {

                        AdsManager.firstScreenNativeAd.observe(
                            activity,
                            ObserverDelegate(6, StartingActivityCallback(activity, 4))
                        )
                    } else if ((!activity.viewModel.repository.isThemeSuggestionShown() || activity.isServiceStarted) && activity.isNavigated) {

                        AdsManager.suggestionNativeAd.observe(
                            activity,
                            ObserverDelegate(6, StartingActivityCallback(activity, 5))
                        )
                    }
                }
            }

            2 -> {
                val preLoadNativeAdItem = p1 as PreLoadNativeAdItem

                // An ad is preloaded only when the item is marked preLoad and is also enabled;
                // otherwise the emission is ignored. Kinds 3 to 5 repeat this check and differ
                // only in the key string they pass.
                if (preLoadNativeAdItem.preLoad && preLoadNativeAdItem.isEnable) {

                    NativeAdLoader2.preloadAd(
                        activity,
                        preLoadNativeAdItem,
                        "app_language",
                    )
                }
            }

            3 -> {
                val adItem = p1 as PreLoadNativeAdItem

                if (adItem.preLoad && adItem.isEnable) {

                    NativeAdLoader2.preloadAd(
                        activity,
                        adItem,
                        "intro_native",
                    )
                }
            }

            4 -> {
                val adItem = p1 as PreLoadNativeAdItem

                if (adItem.preLoad && adItem.isEnable) {

                    NativeAdLoader2.preloadAd(
                        activity,
                        adItem,
                        "enable_native",
                    )
                }
            }

            else -> {
                // This branch serves kind 5 and any other kind value not matched above.
                val adItem = p1 as PreLoadNativeAdItem

                if (adItem.preLoad && adItem.isEnable) {

                    NativeAdLoader2.preloadAd(
                        activity,
                        adItem,
                        "suggestion_native",
                    )
                }
            }
        }
        // Returns Unit to satisfy the Function1<Any?, Any> signature.
        return Unit
    }
}

/*
 * Drives the app's real screens under Robolectric, advancing the main looper with idle() and
 * reading started activities off the shadow application. Screens from start() are recorded and
 * destroyed afterwards. clear() resets the ad singletons, remote config, test purchases and stored
 * user status, so no loaded ad, observer or premium state carries into the next test.
 */
package app.ads

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdsManager
import app.ads2.AppOpenAdCallback
import app.ads2.AppOpenAdManager
import app.ads2.InterstitialAdHelper
import app.analytics.AnalyticsManager
import app.billing.BillingManager
import app.config.AppConfigRepository
import app.keyboard.AppPreferences
import app.support.MapCache
import com.android.billingclient.api.BillingClient
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity
import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.view.View
import android.view.ViewGroup
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A screen's native ad, interstitials at a navigation point and the app-open ad on returning. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app = ApplicationProvider.getApplicationContext<AndroidApplicationClass>()
    /**
     * Every controller from start() lands here so clear() can destroy it; close() removes the ones
     * it has already destroyed.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun online() {
        // Cleared here and again in clear(), so StartApp.online never meets an AppPreferences
        // instance left by another test.
        AppPreferences.instance = null
        StartApp.online(app)
    }

    @After
    fun clear() {
        started.reversed().forEach { it.destroy() }
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
        // updateData suspends, hence runBlocking; premium tests leave PREMIUM stored, and the next
        // test must start FREE.
        runBlocking { app.zendaViaPreferences.updateData { it.copy(userStatus = UserStatus.FREE) } }
        // Back to nothing loaded, because the interstitial test expects its first skip to find no
        // ad.
        InterstitialAdHelper.apply { isLoaded = false; isLoading = false; interstitialAd = null; showCallback = null }
        AdsManager.appOpenObserver = null
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.loading = false
        AppPreferences.instance = null
        MapCache.cache.clear()
        StandInAds.failure = null
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then; the default 0
     * runs only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup() takes the screen through create, start and resume; the idle() afterwards runs the
     * work it posted while doing so.
     */
    private fun <T : android.app.Activity> start(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(app, type)).setup().also { started += it; idle() }

    private fun skipOnTheEnableScreen(): Boolean {
        val screen = start(WaliEnableSwitchActivity::class.java).get()
        // Drains the intents the screen itself started, since nextStartedActivity hands them out
        // one at a time and would otherwise return one of these after the click.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        screen.binding.skipBtn.performClick()
        // True only when the click started MainActivity at once; null, meaning nothing has started
        // yet, gives false.
        return shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    private fun enableSkipInterstitial() {
        // Both flags go into the config before loadInterstitialAds reads it.
        FirebaseRemoteConfig.getInstance().setConsoleValues(
            mapOf("enable_screen_skip_interstitial_is_enabled" to true, "enable_screen_skip_interstitial_should_load" to true)
        )
        AdsManager.loadInterstitialAds(FirebaseRemoteConfig.getInstance())
    }

    @Test
    fun aScreensNativeAdShowsInItsLayoutAndHidesOnFailure() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("enableFirstScreenNative_preload" to false))
        AdsManager.loadFirstScreenAd(FirebaseRemoteConfig.getInstance())
        val frame = start(WaliEnableSwitchActivity::class.java).get().binding.nativeAdFrame
        assertEquals(View.VISIBLE, frame.visibility)
        assertTrue(frame.hasA(NativeAdView::class.java))

        // From here the tests expect loads to end in this error, so the second screen should hide
        // its whole native container.
        StandInAds.failure = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        val failed = start(WaliEnableSwitchActivity::class.java).get().binding
        assertEquals(View.GONE, failed.nativeAdContainer.visibility)
    }

    /**
     * Depth-first: true if this view or any descendant is a type. A frame holding a group that
     * holds a NativeAdView is found two levels down.
     */
    private fun View.hasA(type: Class<*>): Boolean =
        type.isInstance(this) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasA(type) })

    @Test
    fun interstitialShowsTheLoadingDialogThenTheAdThenTheFlowGoesOn() {
        enableSkipInterstitial()
        // Nothing loaded yet: the flow goes on at once and a load starts for the next time.
        assertTrue(skipOnTheEnableScreen())
        idle()
        assertTrue(InterstitialAdHelper.isLoaded)

        val screen = start(WaliEnableSwitchActivity::class.java).get()
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        screen.binding.skipBtn.performClick()
        // With an ad ready, the click shows a loading dialog first and starts nothing yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        // One second of looper time is expected to be enough for the dialog to close and
        // MainActivity to start.
        idle(1000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPremiumUserGetsNoInterstitial() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "premium_monthly"))
        BillingManager.init(app, AppConfigRepository.instance)
        BillingClient.makeTestPurchase("premium_monthly", BillingClient.SkuType.SUBS)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds of wall time, idling between 20 ms sleeps, until the purchase
        // has made the user premium.
        while (!AnalyticsManager.isEnabled(app) && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        // Requested only after premium is known, so the test expects no load and no dialog.
        enableSkipInterstitial()

        assertTrue(skipOnTheEnableScreen())
        idle()
        assertFalse(InterstitialAdHelper.isLoaded)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPremiumStartShowsNoNativeAdOnTheThemesPage() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
        BillingClient.makeTestPurchase("premium_monthly", BillingClient.SkuType.SUBS)
        // Waits for premium before home is built, so the themes page is laid out for a premium
        // user.
        StartApp.idleUntil { AnalyticsManager.isEnabled(app) }
        val home = Robolectric.buildActivity(MainActivity::class.java, StartApp.launch(app).first()).setup().also { started += it }
        idle(1000)
        val themes = home.get().supportFragmentManager.fragments.filterIsInstance<AllThemesFragment>().single()
        val card = themes.binding!!.nativeAdContainer
        assertEquals(View.GONE, card.visibility)
        assertFalse(card.hasA(NativeAdView::class.java))
    }

    @Test
    fun appOpenAdShowsOnReturningButNotOnTheExcludedScreens() {
        // The splash gets the config, which has the app-open ad on, and registers the observer;
        // the ad loads once its own network check answers.
        val splash = start(WaliStartingActivity::class.java)
        // Up to 501 rounds of a 10 ms sleep plus an idle, about five seconds, waiting for the
        // load.
        for (i in 0..500) { if (AppOpenAdManager.appOpenAd != null) break; Thread.sleep(10); idle() }
        // Closed before any return, so the current screen is only ever the one each check starts.
        close(splash)
        val ad = AppOpenAdManager.appOpenAd!!

        // What the process lifecycle tells the splash's observer when the app comes back.
        val observer = AdsManager.appOpenObserver!!
        val permission = start(PermissionWaliActivity::class.java)
        observer.onStart(ProcessLifecycleOwner.get())
        // No callback set means the ad was not shown over the permission screen.
        assertNull(ad.fullScreenContentCallback)
        close(permission)

        val home = start(MainActivity::class.java)
        observer.onStart(ProcessLifecycleOwner.get())
        // Runs the show posted for home, after which the ad's callback is expected to point at
        // that activity.
        idle()
        assertSame(home.get(), (ad.fullScreenContentCallback as AppOpenAdCallback).activity)
        // An app-open ad shows once: the stored one is let go for the next load.
        assertNotSame(ad, AppOpenAdManager.appOpenAd)
    }

    /** As Android ends a finished screen. */
    private fun close(controller: ActivityController<*>) {
        // Steps through pause, stop and destroy as the system does. It then drops the controller
        // so clear() does not destroy it twice, and runs the posted callbacks.
        controller.pause().stop().destroy()
        started.remove(controller)
        idle()
    }
}

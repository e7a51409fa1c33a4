/*
 * Starts counting the session for the one-time offer, subscribes to notification topics and clears
 * the cached start screen. It then waits for the app-open LiveData to emit before routing. The
 * config is read at once when AdsManager is already initialized, or after a fixed wait otherwise.
 * Routing happens once, guarded by routed. It opens the class that nextScreen maps from MapCache's
 * START_SCREEN value and finishes the splash. After that, the offer is shown when the count
 * reports the one-time session.
 */
package com.example.voicewali.waliUserInterface.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import app.analytics.OfferPageDataSource
import app.inject.ObserverDelegate
import app.inject.StartingActivityCallback
import app.inject.StartingViewModelFactoryProvider
import app.inject.StartingViewModelStoreProvider
import app.inject.WaliStartingActivityBase
import app.notification.TopicSubscriber
import app.setup.KeyboardSetupTracker
import app.support.MapCache
import app.translation.StartupViewModel
import com.example.voicewali.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The splash: shows the app's name while the screen flags arrive, then picks the first screen
 * (app language, intro, enable keyboard, theme suggestion or home) and opens it.
 */
class WaliStartingActivity : WaliStartingActivityBase() {

    /** What the start came from: a notification's type, or "SPLASH" / empty for a plain start. */
    var intentType: String = ""

    val viewModel: StartupViewModel by viewModels(
        StartingViewModelStoreProvider(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        StartingViewModelFactoryProvider(this) as () -> androidx.lifecycle.ViewModelProvider.Factory,
    )

    // The screen flags of the app config: the "all time" ones show a screen on every start.
    var isSplashShown = false
    var isPermissionChecked = false
    var isServiceStarted = false
    var isDataLoaded = false
    var isNetworkReady = false
    var isNavigated = false
    var showEnableScreen = false

    /**
     * Makes openStartScreen route only once, however often app-open emits, and cancels the delayed
     * config read once routing is done.
     */
    private var routed = false

    /** The SDK counts this start while the config arrives; true when it is the one-time offer's. */
    private lateinit var oneTimeOffer: Deferred<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wali_starting)
        // Started first, so the count overlaps the wait for the config. The same Deferred is also
        // handed to the data source.
        oneTimeOffer = lifecycleScope.async { OfferPageDataSource.getInstance(this@WaliStartingActivity).countStartSession(this@WaliStartingActivity) }
        OfferPageDataSource.getInstance(this).oneTimeSession = oneTimeOffer
        lifecycleScope.launch { TopicSubscriber(applicationContext).subscribe() }
        intentType = intent.getStringExtra("NotificationType") ?: ""
        // Cleared so that a value left from an earlier start in this process cannot route this one
        // before the config sets it again.
        MapCache.cache.remove("START_SCREEN")
        KeyboardSetupTracker.refresh(this)

        // The config sets the screen flags; the app-open item then picks the start screen, after
        // which the screen opens.
        AdsManager.appConfig.observe(this, ObserverDelegate(6, StartingActivityCallback(this, 1)))
        AdsManager.appOpenAd.observe(this, ObserverDelegate(6, StartingActivityCallback(this, 0)))
        // Added after the callback observer. LiveData notifies observers in the order they were
        // added, so the start screen is already set when nextScreen reads it.
        AdsManager.appOpenAd.observe(this) { openStartScreen() }
        // The repository's network check fetches the config and publishes it (RemoteConfigFetcher);
        // a process that fetched it before reads it at once, and an offline start reads the
        // defaults after a short wait.
        val preferences = viewModel.repository.preferences
        // When the app-open emission has already routed within the 3000 ms wait, the delayed read
        // is skipped.
        if (AdsManager.initialized) readConfig(preferences)
        else window.decorView.postDelayed({ if (!routed) readConfig(preferences) }, CONFIG_WAIT_MILLIS)
    }

    private fun readConfig(preferences: app.keyboard.AppPreferences) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults are set before loading, so values missing remotely come from
        // remote_config_defaults; the async call is not awaited.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        AdsManager.loadAppConfig(remoteConfig)
        AdsManager.loadAppOpenAd(remoteConfig, preferences)
    }

    private fun openStartScreen() {
        if (routed) return
        routed = true
        // nextScreen reads the cache at this moment, so whatever START_SCREEN holds when app-open
        // first emits decides the screen.
        startActivity(Intent(this, nextScreen()))
        // The one-time offer opens over the start's screen.
        lifecycleScope.launch { if (oneTimeOffer.await()) OfferPageDataSource.getInstance(this@WaliStartingActivity).showOneTimeOffer(this@WaliStartingActivity) }
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    /**
     * Keys must match the cached strings exactly. For example, "INTO" opens IntoActivity, while
     * null or any unlisted value opens MainActivity.
     */
    private fun nextScreen(): Class<*> = when (MapCache.cache["START_SCREEN"]) {
        "APP_LANGUAGE" -> AppLanguageActivity::class.java
        "INTO" -> IntoActivity::class.java
        "ENABLE_SWITCH" -> WaliEnableSwitchActivity::class.java
        "SUGGESTION_THEME" -> SugessionThemeActivity::class.java
        else -> MainActivity::class.java
    }

    private companion object {
        const val CONFIG_WAIT_MILLIS = 3000L
    }
}

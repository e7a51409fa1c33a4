/*
 * Launches the app the way the launcher does, resolving the launcher activity from the manifest.
 * It checks that the splash sends a fresh install to the language screen and a user who finished
 * onboarding home, and that repeated starts are counted in the SDK's preference store.
 * launchAndGetNext runs one splash start and returns the last activity it started. fresh() and
 * clear() drop the preferences singleton, the console values and the cache between tests.
 */
package com.example.voicewali.waliUserInterface.activities

import com.example.voicewali.StartApp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfigRepository
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash, started as the manifest's launcher activity, picks the first screen. */
@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun fresh() {
        AppPreferences.instance = null
    }

    @After
    fun clear() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        MapCache.cache.clear()
    }

    private fun launchAndGetNext(): String? {
        // Asks the package manager for the activity that answers the launcher intent, so the test
        // follows the manifest rather than naming the splash.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        StartApp.online(app)
        // The intent is given the resolved class so the activity starts exactly as it was
        // launched.
        val controller = Robolectric.buildActivity(type, launch.setClassName(app, name)).setup()
        val splash = controller.get()
        // The splash waits for the network check and the config it fetches.
        for (i in 0..500) { shadowOf(Looper.getMainLooper()).idle(); if (shadowOf(app).peekNextStartedActivity() != null) break; Thread.sleep(10) }
        // Fails if the manifest's launcher is any other activity.
        assertEquals(WaliStartingActivity::class.java, splash.javaClass)
        // The SDK's start-up offer page may open first; the splash's own route is the last start.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }
        // The finished splash goes away, as Android destroys it, so it observes no later test.
        return started.lastOrNull().also { controller.destroy() }
    }

    @Test
    fun freshInstallOpensTheAppLanguageScreen() {
        assertEquals(AppLanguageActivity::class.java.name, launchAndGetNext())
        // The splash records the first screen it chose in the shared cache.
        assertEquals("APP_LANGUAGE", MapCache.cache["START_SCREEN"])
    }

    @Test
    fun userWhoFinishedOnboardingGoesHome() {
        val preferences = AppPreferences(app)
        preferences.writeBoolean("SelctedLanguageShowe", true)
        preferences.writeBoolean("isInstructionShow", true)
        preferences.writeBoolean("SelctedThemeSugessionShow", true)
        // Only the enable screen is switched off; with the three onboarding flags set, nothing
        // remains before home.
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("show_enable_screen" to false))

        assertEquals(MainActivity::class.java.name, launchAndGetNext())
        // No start-screen entry is cached when the route is home.
        assertNull(MapCache.cache["START_SCREEN"])
    }

    @Test
    fun eachStartIsCountedInTheSdkStore() {
        // A fresh install: the SDK's store holds nothing yet.
        runBlocking { (app as AndroidApplicationClass).zendaViaPreferences.updateData { Preferences() } }
        // Console values that route a start straight home.
        FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
        val repository = AppConfigRepository.instance
        var firstLaunch: LocalDateTime? = null
        for (start in 1..3) {
            // StartApp.launch returns the route intents, and the first one must be home.
            val route = StartApp.launch(app).first()
            assertEquals(MainActivity::class.java.name, route.component?.className)
            val home = Robolectric.buildActivity(MainActivity::class.java, route).setup()
            // Waits until home has counted this start before destroying it; on the third pass, for
            // example, it waits for the counter to reach 3.
            StartApp.idleUntil { runBlocking { repository.getDisplayRateUsSessionCounter_P() } == start }
            home.destroy()
            // The first launch time is taken only from the first start, so the later check shows
            // it was not rewritten.
            if (start == 1) firstLaunch = runBlocking { repository.getAppFirstLaunchTime2() }
        }

        // Read back by a new repository: first launch, home launched, the rate-us sessions counted
        // at home and the one-time offer's start sessions (the first start stands at 1).
        val again = AppConfigRepository(app as AndroidApplicationClass)
        runBlocking {
            assertNotNull(firstLaunch)
            // The first launch time is unchanged after the second and third starts.
            assertEquals(firstLaunch, again.getAppFirstLaunchTime2())
            assertTrue(again.getHomeActivityLaunched2())
            assertEquals(3, again.getDisplayRateUsSessionCounter_P())
            assertEquals(3, again.getOfferOneTimeStartSessionCounter2())
        }
    }
}

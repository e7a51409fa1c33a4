package com.example.voicewali.waliUserInterface.activities

import com.example.voicewali.StartApp
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.MapCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        StartApp.online(app)
        val controller = Robolectric.buildActivity(type, launch.setClassName(app, name)).setup()
        val splash = controller.get()
        // The splash waits for the network check and the config it fetches.
        for (i in 0..500) { shadowOf(Looper.getMainLooper()).idle(); if (shadowOf(app).peekNextStartedActivity() != null) break; Thread.sleep(10) }
        assertEquals(WaliStartingActivity::class.java, splash.javaClass)
        // The SDK's start-up offer page may open first; the splash's own route is the last start.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }
        // The finished splash goes away, as Android destroys it, so it observes no later test.
        return started.lastOrNull().also { controller.destroy() }
    }

    @Test
    fun freshInstallOpensTheAppLanguageScreen() {
        assertEquals(AppLanguageActivity::class.java.name, launchAndGetNext())
        assertEquals("APP_LANGUAGE", MapCache.cache["START_SCREEN"])
    }

    @Test
    fun userWhoFinishedOnboardingGoesHome() {
        val preferences = AppPreferences(app)
        preferences.writeBoolean("SelctedLanguageShowe", true)
        preferences.writeBoolean("isInstructionShow", true)
        preferences.writeBoolean("SelctedThemeSugessionShow", true)
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("show_enable_screen" to false))

        assertEquals(MainActivity::class.java.name, launchAndGetNext())
        assertNull(MapCache.cache["START_SCREEN"])
    }
}

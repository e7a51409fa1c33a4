/*
 * Checks that a fresh install whose network check fails still walks the whole first run to home,
 * sets the onboarding flags, and lets a tap on the first theme in the all-themes list open the
 * theme try-out screen. The ping program property is swapped before the start and put back after
 * the test, so later tests see the value the JVM started with. StartApp.walkHome drives the first
 * run and returns the home activity that the rest of the test reads.
 */
package com.example.voicewali.waliUserInterface.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.keyboard.AppPreferences
import app.support.PingRunnable
import app.ui.ThemeViewHolder
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A fresh install started with no network reads the config's defaults, as an online start does. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: a fresh process, holding nothing that other tests' starts fetched or published.
@Config(instrumentedPackages = ["offline.fresh.process"])
class OfflineStartTest {
    /**
     * Read when the instance is built, before the test changes it, so online() can put back the
     * original value.
     */
    private val ping = System.getProperty(PingRunnable.PROGRAM_SETTING)

    @After
    fun online() {
        System.setProperty(PingRunnable.PROGRAM_SETTING, ping)
    }

    @Test
    fun offlineFreshInstallWalksTheOnboardingHomeWhereAThemePickOpensTheTryOut() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device's part: its network reaches nothing, so the network check's ping fails.
        System.setProperty(PingRunnable.PROGRAM_SETTING, "/bin/false")
        val home = StartApp.walkHome(app)!!
        val preferences = AppPreferences(app)
        assertTrue(preferences.readBoolean("SelctedLanguageShowe"))
        assertTrue(preferences.preferences.getBoolean("isInstructionShow", false))
        assertTrue(preferences.readBoolean("SelctedThemeSugessionShow"))

        val list: RecyclerView = home.supportFragmentManager.fragments.filterIsInstance<AllThemesFragment>().single().binding!!.rcTheme
        // Lets a second of posted work run so the theme list can fill before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A fixed 1080 by 1920 layout makes the list create its rows; without it childCount stays
        // 0, and first() would throw.
        home.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Drains the starts recorded while walking to home, so the read after the tap sees only
        // the start the tap makes.
        while (shadowOf(app).nextStartedActivity != null) continue
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ThemeViewHolder>().first().binding.sldItem.performClick()
        assertEquals(ThemeCheckingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}

/*
 * Checks the one-time offer page across repeated app starts. On a fresh install with the
 * straight-home console config, the first two starts open no one-time page and the third opens it
 * alone, flagged as coming from the splash, with an end time stored about a day ahead. The test
 * then builds that activity and waits for the price and a countdown beginning at 23:59:. It clicks
 * buy without queuing a purchase, expects analytics to stay off and the page to stay open, and
 * finally closes the page.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.config.AppConfigRepository
import com.android.billingclient.api.BillingClient
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.R
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class OfferOneTimePageActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass

    @After
    fun clear() {
        // These singletons outlive a single test, so console values and test purchases set here
        // are cleared before the next test runs.
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
    }

    /** One start straight home; the SDK's pages the splash opened beside home come back. */
    private fun startHome(): List<Intent> {
        // launch returns the intents one start produced; the first is the home intent, which is
        // built and set up here.
        val started = StartApp.launch(app)
        val home = Robolectric.buildActivity(MainActivity::class.java, started.first()).setup()
        // Waits until the repository reports the home launch, so the start's work has run before
        // home is destroyed.
        StartApp.idleUntil { runBlocking { AppConfigRepository.instance.getHomeActivityLaunched2() } }
        home.destroy()
        // Drops the home intent and keeps only the extra pages; a start that opened home plus the
        // one-time page returns a one-element list.
        return started.drop(1)
    }

    @Test
    fun itsSessionOpensOnlyTheOfferWithARunningCountdownAndItStaysFreeUnpaid() {
        // A fresh install started three times; the offer's session is the third (the default).
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
        // Keeps only the intents whose component class is OfferOneTimePageActivity; intents with
        // no component are dropped by the null-safe comparison.
        val oneTime = { started: List<Intent> -> started.filter { it.component?.className == OfferOneTimePageActivity::class.java.name } }
        assertTrue(oneTime(startHome()).isEmpty())
        assertTrue(oneTime(startHome()).isEmpty())
        // Its session opens the one-time page alone, in place of the offer page.
        val offer = startHome().single()
        assertEquals(OfferOneTimePageActivity::class.java.name, offer.component?.className)
        assertTrue(offer.getBooleanExtra(OfferOneTimePageActivity.ARG_FROM_SPLASH_SCREEN, false))
        // Its end time was stored when it first opened: a day from now.
        val end = runBlocking { AppConfigRepository.instance.getOfferOneTimeEndTime2() }!!
        // Only a lower bound is checked: the end must lie more than 23 hours from now, which a
        // day-long window stored moments earlier satisfies.
        assertTrue(end.isAfter(LocalDateTime.now().plusHours(23)))

        val activity = Robolectric.buildActivity(OfferOneTimePageActivity::class.java, offer).setup().get()
        val price = { activity.findViewById<TextView>(R.id.offer_one_time_page_purchase_amount_one_time_text)?.text?.toString() }
        val countdown = { activity.findViewById<TextView>(R.id.offer_one_time_page_header_subtitle_text)?.text?.toString().orEmpty() }
        // Both the price and the countdown fill in asynchronously; a 23:59: prefix means less than
        // a minute of the day-long window has passed.
        StartApp.idleUntil { price() == "$4.99" && countdown().startsWith("23:59:") }
        assertEquals("$4.99", price())
        // The countdown text is passed as the failure message, so a mismatch shows what the page
        // displayed.
        assertTrue(countdown(), countdown().startsWith("23:59:"))
        val features = activity.findViewById<RecyclerView>(R.id.offer_one_time_page_features_list)
        assertEquals(3, features.adapter!!.itemCount)

        activity.findViewById<Button>(R.id.offer_one_time_page_purchase_btn).performClick()
        // No test purchase is queued, so the billing flow ends unpaid; ten idle passes 20 ms apart
        // give it time to settle before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(AnalyticsManager.isEnabled(app))
        assertFalse(activity.isFinishing)

        // The close button finishes the activity without idling, so the check can follow the click
        // directly.
        activity.findViewById<ImageButton>(R.id.offer_one_time_page_close_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}

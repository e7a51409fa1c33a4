package com.zendavia.jedy_core_sdk.ui

import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.billing.BillingManager
import app.config.AppConfigRepository
import com.android.billingclient.api.BillingClient
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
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
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
        runBlocking { app.zendaViaPreferences.updateData { it.copy(offerOneTimeEndTime = null) } }
    }

    private fun idleUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheOneTimePriceAndCountdownAndStaysFreeUnpaid() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(
            mapOf("onetime_default_sku" to "lifetime_onetime", "full_price_sku" to "lifetime_full")
        )
        runBlocking { app.zendaViaPreferences.updateData { it.copy(offerOneTimeEndTime = LocalDateTime.now().plusHours(1)) } }
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        idleUntil { manager.trialStateFlow.value is SuccessResult }

        val activity = Robolectric.buildActivity(OfferOneTimePageActivity::class.java).setup().get()
        val oneTime = { activity.findViewById<TextView>(R.id.offer_one_time_page_purchase_amount_one_time_text)?.text?.toString() }
        val countdown = { activity.findViewById<TextView>(R.id.offer_one_time_page_header_subtitle_text)?.text?.toString().orEmpty() }
        idleUntil { oneTime() == "$4.99" && countdown().startsWith("59:") }
        assertEquals("$4.99", oneTime())
        assertTrue(countdown(), countdown().startsWith("59:"))
        val features = activity.findViewById<RecyclerView>(R.id.offer_one_time_page_features_list)
        assertEquals(3, features.adapter!!.itemCount)

        activity.findViewById<Button>(R.id.offer_one_time_page_purchase_btn).performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(AnalyticsManager.isEnabled(app))
        assertFalse(activity.isFinishing)

        activity.findViewById<ImageButton>(R.id.offer_one_time_page_close_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks the subscription offer page end to end. With default_sku set to premium_monthly, the
 * billing manager is started, and the test waits until both its in-app and subscription flows hold
 * SuccessResult. The page, opened as a manual start, should then show the monthly price, a
 * subscribe button and three feature rows. A buy click with no purchase leaves analytics off and
 * the page open, while a test purchase of the same SKU enables analytics and finishes the page.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Intent
import android.os.Looper
import android.widget.Button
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
import com.zendavia.jedy_core_sdk.data.models.UserStatus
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

@RunWith(RobolectricTestRunner::class)
class OfferPageActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass

    @After
    fun clear() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
        // The test purchase changes the stored user status, so it is put back to FREE and later
        // tests see an unpaid user.
        runBlocking { app.zendaViaPreferences.updateData { it.copy(userStatus = UserStatus.FREE) } }
    }

    /**
     * Runs pending main-looper tasks every 20 ms until the condition holds or 5000 ms pass; it
     * returns silently on timeout, so callers assert afterwards.
     */
    private fun idleUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsThePriceBuysUnpaidThenATestPurchaseMakesPremium() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "premium_monthly"))
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        // The page is built only after both billing queries have succeeded, so the price it reads
        // is already available.
        idleUntil { manager.inAppStateFlow.value is SuccessResult && manager.subsStateFlow.value is SuccessResult }

        val intent = Intent(app, OfferPageActivity::class.java).putExtra(OfferPageActivity.EXTRA_MANUAL_START, true)
        val activity = Robolectric.buildActivity(OfferPageActivity::class.java, intent).setup().get()
        // The price text is set asynchronously, so the test waits for the expected string before
        // asserting it.
        idleUntil { activity.findViewById<TextView>(R.id.offer_page_purchase_description_text)?.text == "$4.99 / month" }
        assertEquals("$4.99 / month", activity.findViewById<TextView>(R.id.offer_page_purchase_description_text).text)
        val buy = activity.findViewById<Button>(R.id.offer_page_purchase_btn)
        assertEquals("Start subscription", buy.text)
        // The features stand above the price, one row each.
        val features = activity.findViewById<RecyclerView>(R.id.offer_page_features_list)
        assertEquals(3, features.adapter!!.itemCount)
        // Row 0 must already be bound for findViewHolderForAdapterPosition to return it; otherwise
        // the !! throws.
        assertEquals("No ads", features.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text)

        // Nobody pays: the flow ends and the user stays free, on the page.
        buy.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(AnalyticsManager.isEnabled(app))
        assertFalse(activity.isFinishing)

        // Buys the SKU named in default_sku as a subscription; the page is expected to react by
        // finishing, which idleUntil waits for.
        BillingClient.makeTestPurchase("premium_monthly", BillingClient.SkuType.SUBS)
        idleUntil { activity.isFinishing }
        // Analytics turning on is the observable sign that the purchase made the user premium.
        assertTrue(AnalyticsManager.isEnabled(app))
        assertTrue(activity.isFinishing)
    }
}

/*
 * Follows billing into the premium flag. With a subscription SKU configured, a free start reads
 * NOT_PURCHASED with analytics disabled; a test purchase then turns both
 * AnalyticsManager.isEnabled and its data flow to premium. With both SKUs blank, billing reports
 * an error and the flag stays off. clear() restores the config, the purchases and the stored FREE
 * status.
 */
package app.billing

import app.analytics.AnalyticsManager
import app.config.AppConfigRepository
import com.android.billingclient.api.BillingClient
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumFlagTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass

    @After
    fun clear() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
        // The stored status survives between tests, so it is put back to FREE.
        runBlocking { app.zendaViaPreferences.updateData { it.copy(userStatus = UserStatus.FREE) } }
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Sleeps in 20 ms steps for up to five seconds; unlike the other tests' helpers, it never
        // idles the main looper.
        while (!what() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun premiumFollowsThePurchase() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "premium_monthly"))
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        waitFor { manager.subsStateFlow.value is SuccessResult }
        assertEquals(PurchaseState.NOT_PURCHASED, manager.subsStateFlow.value.data)
        assertFalse(AnalyticsManager.isEnabled(app))

        BillingClient.makeTestPurchase("premium_monthly", BillingClient.SkuType.SUBS)
        waitFor { AnalyticsManager.isEnabled(app) }
        assertTrue(AnalyticsManager.isEnabled(app))
        // first() reads the flow's current value, so the loop re-reads until the stored status has
        // caught up.
        waitFor { runBlocking { AnalyticsManager.getDataFlow().first() } == UserStatus.PREMIUM }
        assertEquals(UserStatus.PREMIUM, runBlocking { AnalyticsManager.getDataFlow().first() })
    }

    @Test
    fun withoutSkuNothingConnects() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "", "onetime_default_sku" to ""))
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        waitFor { manager.subsStateFlow.value is com.zendavia.jedy_core_sdk.data.models.ErrorResult }
        // The exact text of the error result, including the exception type and its message.
        assertEquals("Error(error=java.lang.IllegalStateException: Sku is not available)", manager.subsStateFlow.value.toString())
        assertFalse(AnalyticsManager.isEnabled(app))
    }
}

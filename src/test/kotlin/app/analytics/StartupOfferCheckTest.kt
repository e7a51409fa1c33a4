/*
 * Runs the purchase check and the progress-bar step against a bare splash activity started under
 * Robolectric. Billing is initialised first, and the test waits for its subscription state to
 * settle. PurchaseCheckJob is then launched on the splash's lifecycle scope: a free user is
 * expected to be sent to OfferPageActivity, a premium user nowhere. clear() empties the remote
 * config and test purchases between tests.
 */
package app.analytics

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.PurchaseState
import app.config.AppConfigRepository
import com.android.billingclient.api.BillingClient
import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.SuccessResult
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupOfferCheckTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass

    /**
     * The smallest AppCompat screen that can host the jobs; it has no content of its own.
     */
    class Splash : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun clear() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
        BillingClient.resetTestPurchases()
    }

    /**
     * Idles the main looper and sleeps 20 ms per round until what holds or five seconds pass.
     */
    private fun idleUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun startSplash(): Splash {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val dataSource = OfferPageDataSource.getInstance(splash)
        // launchWhenCreated runs the job once the splash is at least created, which setup() has
        // already done.
        splash.lifecycleScope.launchWhenCreated(PurchaseCheckJob(dataSource, splash, true))
        return splash
    }

    @Test
    fun freeUserGetsTheOfferPageFromTheSplash() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "premium_monthly"))
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        // Waits for a settled subscription state, so the check does not run before billing has
        // answered.
        idleUntil { manager.subsStateFlow.value is SuccessResult }

        val splash = startSplash()
        // peek leaves the intent in place; the next line takes it.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OfferPageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(OfferPageActivity.EXTRA_FROM_SPLASH_SCREEN, false))
    }

    @Test
    fun premiumUserIsNotOffered() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("default_sku" to "premium_monthly"))
        // The purchase exists before init, so the first state billing reports is purchased.
        BillingClient.makeTestPurchase("premium_monthly", BillingClient.SkuType.SUBS)
        val manager = BillingManager.init(app, AppConfigRepository.instance)
        idleUntil { AnalyticsManager.isEnabled(app) }

        val splash = startSplash()
        // About 400 ms of idling; nothing started in that time counts as not offered.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(SuccessResult(PurchaseState.PURCHASED), manager.subsStateFlow.value)
    }

    @Test
    fun progressBarCoversTheSplashUnlessDisabled() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val content = splash.findViewById<ViewGroup>(android.R.id.content)
        val dataSource = OfferPageDataSource.getInstance(splash)
        splash.lifecycleScope.launchWhenCreated(ProgressBarInjector(dataSource, splash, null))
        // The bar is expected to be the content view's only child.
        idleUntil { content.childCount == 1 }
        assertEquals(1, content.childCount)

        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("splash_progress_bar_disabled" to true))
        splash.lifecycleScope.launchWhenCreated(ProgressBarInjector(dataSource, splash, null))
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Still one, because the disabled flag adds no second bar.
        assertEquals(1, content.childCount)
    }
}

/*
 * Checks the consent step of a fresh start. The before-hook forgets the analytics setup, the ad
 * provider and any stored consent. The test then launches the app straight to home and counts how
 * often the ad SDK began following the network.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.manager.AdsManager
import app.analytics.AnalyticsManager
import app.network.NetworkCallbackAdapter
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun freshInstall() {
        AnalyticsManager.initialized = false
        AdsManager.admobProvider = null
        UserMessagingPlatform.getConsentInformation(app).reset()
    }

    @After
    fun clear() {
        AdsManager.admobProvider = null
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    @Test
    fun theStartAsksForConsentOnceThenTheAdSdkStarts() {
        FirebaseRemoteConfig.getInstance().setConsoleValues(StartApp.STRAIGHT_HOME)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Counts the registered network callbacks that are NetworkCallbackAdapter instances, the
        // ad SDK's sign of having started.
        val adSdkCallbacks = { shadowOf(connectivity).networkCallbacks.count { it is NetworkCallbackAdapter } }

        // The splash, the first activity, asks; home, started after it, does not ask again.
        val route = StartApp.launch(app).first()
        // The launch alone is expected to have set the provider, before any activity is built from
        // its intent.
        assertNotNull(AdsManager.admobProvider)
        val home = Robolectric.buildActivity(MainActivity::class.java, route).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Destroyed here, since this test keeps no controllers for an after-hook.
        home.destroy()

        // Consent applied, the SDK started once and follows the network.
        assertEquals(1, adSdkCallbacks())
    }
}

package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.manager.AdsManager
import app.network.NetworkCallbackAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    @After
    fun clear() {
        AdsManager.admobProvider = null
        FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())
    }

    @Test
    fun consentThenTheAdSdkStarts() {
        // The provider comes from remote config, as the console sets it.
        FirebaseRemoteConfig.getInstance().setConsoleValues(mapOf("ad_provider" to "admob"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()

        // What the first activity's created callback asks for.
        AdsManager.requestConsent(activity) {}
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(AdsManager.admobProvider)
        // Consent applied, the SDK started and now follows the network.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue(shadowOf(connectivity).networkCallbacks.any { it is NetworkCallbackAdapter })
    }
}

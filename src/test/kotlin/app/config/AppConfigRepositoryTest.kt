/*
 * Reads config through the application's AppConfigRepository. A remote value, when set, beats the
 * local default, and an unknown mode number falls back. Values written to the shared preferences
 * store are read back by a newly built repository.
 */
package app.config

import com.example.voicewali.AndroidApplicationClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.RateUsMode
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryTest {
    // The repository as the manifest's Application made it.
    private val repository = AppConfigRepository.instance
    private val remote = FirebaseRemoteConfig.getInstance()

    @After
    fun clearRemote() = remote.setConsoleValues(emptyMap())

    @Test
    fun remoteValueWinsElseLocalDefault() = runBlocking {
        assertEquals("ca-app-pub-3940256099942544/6300978111", repository.getAdUnitBanner())
        assertEquals(30, repository.getInterstitialCapping())
        assertEquals(RateUsMode.IN_APP_REVIEW, repository.getDisplayRateUsMode_P())

        remote.setConsoleValues(mapOf("ad_unit_banner" to "remote-banner", "display_rateus_mode" to 2))
        assertEquals("remote-banner", repository.getAdUnitBanner())
        // Remote mode 2 reads as BOTTOM_SHEET.
        assertEquals(RateUsMode.BOTTOM_SHEET, repository.getDisplayRateUsMode_P())
        // No remote value for this key: still the local default.
        assertEquals(30, repository.getInterstitialCapping())
    }

    @Test
    fun unknownModeNumberFallsBack() = runBlocking {
        // Numbers with no matching mode give IN_APP_REVIEW and NONE.
        remote.setConsoleValues(mapOf("display_rateus_mode" to 7, "app_launch_rout_mode" to 9))
        assertEquals(RateUsMode.IN_APP_REVIEW, repository.getDisplayRateUsMode_P())
        assertEquals(com.zendavia.jedy_core_sdk.data.models.AppLaunchRoutMode.NONE, repository.getAppLaunchRoutMode())
    }

    @Test
    fun countersAndFlagsPersistAcrossRepositories() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass
        val store = app.zendaViaPreferences
        // A fresh install (the store outlives a test here); before the home activity has
        // launched, session writes are dropped.
        store.updateData { Preferences() }
        repository.saveOfferPageLaunchSessions(7)
        // The write of 7 was dropped, so the count is still 0.
        assertEquals(0, repository.getOfferPageLaunchCountDayOne())

        // After this update the next session write is kept, and the new repository reports the
        // home activity as launched.
        store.updateData(EnableFirstFlag)
        repository.saveOfferPageLaunchSessions(3)
        store.updateData(SetIntOptionEighteen(4))
        // A stored 4 plus one increment reads back as 5.
        repository.incrementPostponedLaunchRoutSessions()
        val shown = LocalDateTime.of(2026, 12, 14, 1, 2, 3)
        store.updateData(SetSourceFourteen(shown))
        // Applied last, after which resetFlag is expected to read false.
        store.updateData(ResetPreferences)

        // A second repository over the same store shows the values were persisted, not held in
        // memory.
        val again = AppConfigRepository(app)
        assertTrue(again.getHomeActivityLaunched2())
        assertEquals(3, again.getOfferPageLaunchCountDayOne())
        assertEquals(5, again.getPostponedLaunchRoutSessions2())
        assertEquals(shown, again.getInterstitialLastTimeShown())
        assertFalse(again.readPreferences().resetFlag)
    }
}

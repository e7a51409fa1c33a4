/*
 * Covers the rate-us bottom sheet in two ways. One test starts home twice on a fresh install, with
 * the console asking for the sheet from session 2, and expects no sheet at the first start and a
 * showing sheet at the second. The other tests show the sheet on a bare themed activity and set
 * the rating bar. Five stars opens the store listing for the package and stores POSITIVE. Two
 * stars opens a mail to the support address with the rating in the body and stores NEGATIVE, and
 * both cases dismiss the sheet through its callback.
 */
package com.zendavia.jedy_core_sdk.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics.OfferPageDataSource
import app.config.AppConfigRepository
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.R
import com.example.voicewali.StartApp
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zendavia.jedy_core_sdk.data.models.Preferences
import com.zendavia.jedy_core_sdk.data.models.UserRating
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateUsBottomSheetTest {

    @After
    fun clear() = FirebaseRemoteConfig.getInstance().setConsoleValues(emptyMap())

    @Test
    fun homeShowsTheSheetAtTheConfiguredSession() {
        val app = RuntimeEnvironment.getApplication() as AndroidApplicationClass
        // A fresh install; the console asks for the sheet at the second session.
        runBlocking { app.zendaViaPreferences.updateData { Preferences() } }
        FirebaseRemoteConfig.getInstance().setConsoleValues(
            StartApp.STRAIGHT_HOME + mapOf("display_rateus_mode" to 2, "display_rateus_session_start" to 2))
        for (start in 1..2) {
            val home = Robolectric.buildActivity(MainActivity::class.java, StartApp.launch(app).first()).setup()
            // Each start must raise the session counter to the loop index, so start 1 reads 1 and
            // start 2 reads 2, before the sheet is looked up.
            StartApp.idleUntil { runBlocking { AppConfigRepository.instance.getDisplayRateUsSessionCounter_P() } == start }
            // A lambda, so each call looks the fragment up again; the cast to a nullable type
            // yields null when no fragment has the tag.
            val sheet = { home.get().supportFragmentManager.findFragmentByTag(RateUsBottomSheetDialogFragment.TAG) as RateUsBottomSheetDialogFragment? }
            if (start == 1) {
                // At session 1 the configured start of 2 has not been reached, so no sheet may
                // exist.
                assertNull(sheet())
            } else {
                StartApp.idleUntil { sheet()?.dialog?.isShowing == true }
                assertTrue(sheet()!!.dialog!!.isShowing)
            }
            // Home is destroyed so the next pass builds a new activity for its own start.
            home.destroy()
        }
    }

    private fun showSheet(): Triple<AppCompatActivity, RateUsBottomSheetDialogFragment, BooleanArray> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so it is in place when the
        // sheet inflates.
        controller.get().setTheme(R.style.Theme_VoiceWali)
        val activity = controller.setup().get()
        // A one-element array gives the callback a slot it can set and the test can read
        // afterwards.
        val dismissed = booleanArrayOf(false)
        val sheet = RateUsBottomSheetDialogFragment()
        sheet.onDismissCallback = { dismissed[0] = true }
        sheet.show(activity.supportFragmentManager, RateUsBottomSheetDialogFragment.TAG)
        // Idling runs the pending fragment transaction, so the sheet and its binding exist when
        // they are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, sheet, dismissed)
    }

    @Test
    fun fiveStarsSubmitOpensTheStoreAndStoresPositive() {
        val (activity, sheet, dismissed) = showSheet()
        // With no rating chosen yet, the submit button starts disabled.
        assertFalse(sheet.binding.updateRateUsAction.isEnabled)
        sheet.binding.ratingBar.rating = 5f
        sheet.binding.updateRateUsAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the intent the sheet launched from the shadow application.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store link is built from the running package name.
        assertEquals("market://details?id=" + activity.packageName, opened.dataString)
        assertEquals(UserRating.POSITIVE, runBlocking { AppConfigRepository.instance.getUserRating2() })
        assertTrue(dismissed[0])
        // A five-star submit also records on the data source that the store was opened.
        assertTrue(OfferPageDataSource.getInstance(activity).openedStore)
    }

    @Test
    fun lowRatingStoresNegativeAndWritesToSupport() {
        val (activity, sheet, dismissed) = showSheet()
        sheet.binding.ratingBar.rating = 2f
        sheet.binding.updateRateUsAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val support = runBlocking { AppConfigRepository.instance.getSupportEmail() }
        // The mail goes to exactly one recipient, the support address read from the repository.
        assertEquals(listOf(support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The rating appears in the body in float form, so a rating of 2f shows as 2.0.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("2.0"))
        assertEquals(UserRating.NEGATIVE, runBlocking { AppConfigRepository.instance.getUserRating2() })
        assertTrue(dismissed[0])
    }
}

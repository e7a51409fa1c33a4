package com.zendavia.jedy_core_sdk.ui

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics.OfferPageDataSource
import app.config.AppConfigRepository
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.UserRating
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateUsBottomSheetTest {

    private fun showSheet(): Triple<AppCompatActivity, RateUsBottomSheetDialogFragment, BooleanArray> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_VoiceWali)
        val activity = controller.setup().get()
        val dismissed = booleanArrayOf(false)
        val sheet = RateUsBottomSheetDialogFragment()
        sheet.onDismissCallback = { dismissed[0] = true }
        sheet.show(activity.supportFragmentManager, RateUsBottomSheetDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(activity, sheet, dismissed)
    }

    @Test
    fun fiveStarsSubmitOpensTheStoreAndStoresPositive() {
        val (activity, sheet, dismissed) = showSheet()
        assertFalse(sheet.binding.updateRateUsAction.isEnabled)
        sheet.binding.ratingBar.rating = 5f
        sheet.binding.updateRateUsAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=" + activity.packageName, opened.dataString)
        assertEquals(UserRating.POSITIVE, runBlocking { AppConfigRepository.instance.getUserRating2() })
        assertTrue(dismissed[0])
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
        assertEquals(listOf(support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("2.0"))
        assertEquals(UserRating.NEGATIVE, runBlocking { AppConfigRepository.instance.getUserRating2() })
        assertTrue(dismissed[0])
    }
}

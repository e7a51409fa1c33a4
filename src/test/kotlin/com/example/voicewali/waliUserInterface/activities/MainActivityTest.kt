package com.example.voicewali.waliUserInterface.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.inject.MainActivityHandler
import app.keyboard.AppPreferences
import app.support.MapCache
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Home: its pages, bottom tabs, toolbar menu, update dialog and back press. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        MapCache.cache.clear()
    }

    @After
    fun clear() {
        controller?.destroy()
        AdManager.dialog = null
        AdManager.instance = null
        AdManager.currentActivity = null
        MapCache.cache.clear()
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun handles(intent: Intent) {
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other"; name = "other.Main" } }
        shadowOf(this.app.packageManager).addResolveInfoForIntent(intent, app)
    }

    private fun MainActivity.menu(id: Int) {
        assertTrue(binding.toolbar.menu.performIdentifierAction(id, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnThePageTheIntentNames() {
        val activity = start(Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2))
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(R.id.navTranslation, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun eachBottomTabSwitchesPage() {
        val activity = start()
        assertEquals(0, activity.binding.viewPager.currentItem)
        val tabs = listOf(R.id.navSetting to 4, R.id.navTranslation to 2, R.id.navVoiceRecorder to 3, R.id.navHome to 0)
        for ((tab, page) in tabs) {
            activity.binding.bottomNavigation.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, activity.binding.viewPager.currentItem)
        }
    }

    @Test
    fun statusTabAsksForTheWhatsAppFolderFirst() {
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.navWAStatus
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.binding.viewPager.currentItem)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.ivCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun shareStartsAChooserWithTheStoreLink() {
        val activity = start()
        activity.menu(R.id.shareNav)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${app.packageName}",
            shared.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun feedbackStartsAMailWithTheAppsSubject() {
        handles(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
        val activity = start()
        activity.menu(R.id.feedbackNav)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:", started.dataString)
        assertEquals("${app.getString(R.string.app_name)} 66", started.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rateDialogOpensAndLikeGoesToTheStore() {
        handles(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")))
        val activity = start()
        activity.menu(R.id.rateUsNav)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.img_like).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${app.packageName}", started.dataString)
    }

    @Test
    fun failedUpdateAsksAgainAndCancelClosesTheApp() {
        val activity = start()
        // The update flow's result, as the store hands it back when the update did not go through.
        MainActivityHandler(activity, 3).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backGoesHomeFirstThenAsksBeforeExiting() {
        val activity = start(Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2))
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)

        // On the first page Back shows the SDK's exit dialog; dismissed, home stays.
        val exitDialog = {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            activity.supportFragmentManager.findFragmentByTag(ExitDialogFragment.TAG) as ExitDialogFragment
        }
        val dismissed = exitDialog()
        assertTrue(dismissed.dialog!!.isShowing)
        dismissed.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(ExitDialogFragment.TAG))
        assertFalse(activity.isFinishing)

        // Its Exit ends the app.
        exitDialog().binding.exitButton.performClick()
        assertTrue(activity.isFinishing)
    }
}

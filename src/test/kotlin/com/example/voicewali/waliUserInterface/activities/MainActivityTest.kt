/*
 * Starts MainActivity under Robolectric, optionally with the keyboard shown as enabled and
 * default. Each test drives one part of home: the view pager and bottom tabs, the toolbar menu,
 * dialogs, the Play in-app update flow or Back. Started activities are read from the activity's or
 * the application's queue of intents, and dialogs through ShadowDialog. The main looper is idled
 * after each action so posted work completes. The keyboard status check answers through the shared
 * static keyboardEnabledLiveData, so the value seen before each start is kept and a new answer is
 * recognized by identity.
 */
package com.example.voicewali.waliUserInterface.activities

import com.example.voicewali.StartApp
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.inject.MainActivityHandler
import app.keyboard.AppCoroutines
import app.keyboard.AppPreferences
import app.keyboard.KeyboardStatusState
import app.support.MapCache
import com.example.voicewali.R
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Home: its pages, bottom tabs, toolbar menu, update dialog and snackbar, offer page, enable sheet and back press. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Kept so clear() can destroy whichever activity the test started last.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun fresh() {
        AppPreferences.instance = null
        MapCache.cache.clear()
        // Whatever earlier tests left in the live data counts as no answer.
        before = AppCoroutines.keyboardEnabledLiveData.value
    }

    @After
    fun clear() {
        controller?.destroy()
        // AdManager's static dialog, instance and activity are cleared so none of them points at a
        // destroyed activity.
        AdManager.dialog = null
        AdManager.instance = null
        AdManager.currentActivity = null
        MapCache.cache.clear()
    }

    /** Starts home; by default on a device whose keyboard is enabled and picked, as onboarding leaves it. */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java), keyboardSetUp: Boolean = true): MainActivity {
        // Lists the service as enabled and makes it the default input method, which the status
        // check reads.
        if (keyboardSetUp) {
            val service = ComponentName(app, WaliKeyboardService::class.java)
            shadowOf(app.getSystemService(InputMethodManager::class.java))
                .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, service.className, "Voice", null)))
            Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, service.flattenToShortString())
        }
        // setup() takes the activity through create, start and resume before the looper is idled.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    /** Waits for home's keyboard status check, which runs off the main thread, to give its answer. */
    private fun keyboardCheckAnswered(): KeyboardStatusState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = AppCoroutines.keyboardEnabledLiveData.value
            // !== rather than != so that a leftover value equal to the new answer still does not
            // count; 300 rounds of 10 ms allow about three seconds.
            if (status != null && status !== before) return status
            Thread.sleep(10)
        }
        throw AssertionError("the keyboard status check gave no answer")
    }

    private var before: KeyboardStatusState? = null

    private fun handles(intent: Intent) {
        // The local val shadows the app field, hence this.app on the next line.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other"; name = "other.Main" } }
        // Registers an activity for this intent so the package manager resolves it.
        shadowOf(this.app.packageManager).addResolveInfoForIntent(intent, app)
    }

    private fun MainActivity.menu(id: Int) {
        // performIdentifierAction returns true only when the item is found and handled.
        assertTrue(binding.toolbar.menu.performIdentifierAction(id, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnThePageTheIntentNames() {
        val activity = start(Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2))
        assertEquals(2, activity.binding.viewPager.currentItem)
        // Opening on page 2 also selects that page's tab in the bottom bar.
        assertEquals(R.id.navTranslation, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun eachBottomTabSwitchesPage() {
        val activity = start()
        assertEquals(0, activity.binding.viewPager.currentItem)
        // Each tab is paired with the pager page it must show. The status tab is left out because
        // it opens a dialog first.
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
        // Cancelling the folder dialog leaves page 1 and returns home.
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
        // Registered first so a mail app resolves for the mailto: intent.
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
        // Registered first so a handler exists for the market: link.
        handles(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")))
        val activity = start()
        activity.menu(R.id.rateUsNav)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.img_like).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The like tap closes the dialog before the store link starts.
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
        // The dialog cannot be cancelled, so its buttons are the only way out.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeOpensTheEnableSheetWhileTheKeyboardIsNotSetUp() {
        start(keyboardSetUp = false)
        // Without the set-up, the check answers not enabled and home starts
        // EnableBottomSheetActivity.
        assertFalse(keyboardCheckAnswered().isEnabled)
        assertEquals(EnableBottomSheetActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        controller!!.destroy()

        // The first run's answer is kept, so the second start must produce a fresh one.
        before = AppCoroutines.keyboardEnabledLiveData.value
        start()
        val status = keyboardCheckAnswered()
        assertTrue(status.isEnabled && status.isSelected)
        // Enabled and selected, so home starts nothing further.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPurchaseNotificationsStartOpensOneOfferPage() {
        // launch returns the intents started for a purchase notification, and the first of them is
        // home.
        val started = StartApp.launch(app, "IN_APP_PURCHASE")
        assertEquals(MainActivity::class.java.name, started.first().component?.className)

        start(started.first())

        // Combines the launch's own intents with everything started after home opened; exactly one
        // of them is the offer page.
        val opened = started + generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(1, opened.count { it.component?.className == OfferPageActivity::class.java.name })
    }

    /** The store's side of the in-app update: Play's own fake update manager. */
    @Implements(AppUpdateManagerFactory::class)
    class ShadowStore {
        companion object {
            /**
             * Must be set before the activity starts, because create() returns it and the lateinit
             * throws if it was never assigned.
             */
            lateinit var store: FakeAppUpdateManager

            /**
             * Robolectric replaces a static method with a static shadow method, so the companion
             * function is exposed as static.
             */
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = store
        }
    }

    @Test
    @Config(shadows = [ShadowStore::class])
    fun flexibleUpdateDownloadedMeanwhileOffersARestartOnReturn() {
        // The fake store reports a flexible update as available before home's update check runs.
        ShadowStore.store = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        val activity = start()
        // The store's flexible flow, started by home's update check: accepted, then downloaded.
        ShadowStore.store.run { userAcceptsUpdate(); downloadStarts(); downloadCompletes() }
        // No snackbar shows while home stays in front.
        assertNull(activity.snackbarText())

        // Pausing and resuming is the return to home that runs the downloaded-update check.
        controller!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("An update has just been downloaded.", activity.snackbarText())
        // The snackbar's action completes the update, which the fake store shows as its install
        // splash screen.
        activity.window.decorView.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(ShadowStore.store.isInstallSplashScreenVisible)
    }

    private fun MainActivity.snackbarText(): String? =
        window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun backGoesHomeFirstThenAsksBeforeExiting() {
        val activity = start(Intent(app, MainActivity::class.java).putExtra("frgamnetNo", 2))
        // From page 2, Back returns to page 0 and keeps the activity open.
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
        // exitDialog presses Back and returns the fragment found under ExitDialogFragment.TAG; the
        // cast throws if no dialog was shown.
        val dismissed = exitDialog()
        assertTrue(dismissed.dialog!!.isShowing)
        // Cancelling the dialog removes its fragment.
        dismissed.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(ExitDialogFragment.TAG))
        assertFalse(activity.isFinishing)

        // Its Exit ends the app.
        exitDialog().binding.exitButton.performClick()
        // The Exit button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}

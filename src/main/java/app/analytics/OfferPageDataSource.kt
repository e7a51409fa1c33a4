/*
 * Keeps the offer and rate-us decisions. It counts app starts and home openings in the config
 * repository and its preference store, then compares those counts with configured session numbers.
 * From the splash it opens either the offer page or the one-time offer page. oneTimeSession holds
 * the Deferred result of countStartSession for code that awaits it. openedStore and adClicked are
 * in-memory flags on the instance kept in the companion, so they reset whenever a new instance is
 * created.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.config.AppConfigRepository
import app.config.EnableFirstFlag
import app.config.SetPrimarySource
import app.config.SetSourceThirteen
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import com.zendavia.jedy_core_sdk.ui.OfferOneTimePageActivity
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

/**
 * The SDK's offer manager: decides at startup whether the offer page is shown, opens it, and is
 * told when it closes.
 */
class OfferPageDataSource(
    val context: Context,
    val configRepository: AppConfigRepository,
) {
    val config: AppConfigRepository
        get() = configRepository

    /** A premium user never sees the offer. */
    suspend fun isOfferHidden(activity: AppCompatActivity): Boolean = AnalyticsManager.isActivityEnabled(activity)

    /** Opens the offer page from the splash, unless the user has bought. */
    fun showPurchaseDialog(activity: AppCompatActivity, purchased: Boolean) {
        // Returning early means nothing starts. Otherwise the extras mark the page as opened from
        // the splash, neither on first launch nor manually.
        if (purchased) return
        activity.startActivity(
            Intent(activity, OfferPageActivity::class.java)
                .putExtra(OfferPageActivity.EXTRA_FIRST_LAUNCH, false)
                .putExtra(OfferPageActivity.EXTRA_FROM_SPLASH_SCREEN, true)
                .putExtra(OfferPageActivity.EXTRA_MANUAL_START, false)
        )
    }

    /** The startup check's answer: the offer goes only to a user who has not bought, when asked for. */
    fun applyPurchaseState(activity: AppCompatActivity, purchased: Boolean, showDialog: Boolean) {
        if (showDialog) showPurchaseDialog(activity, purchased)
    }

    /** The offer page is done: it closes, whichever way it was opened. */
    fun onOfferPageClosed(activity: Activity, fromSplash: Boolean, manualStart: Boolean) {
        activity.finish()
    }

    /**
     * Set once the user leaves the app from the rate-us prompt, for the store or a feedback mail:
     * the next resume ad is then skipped once.
     */
    @Volatile
    var openedStore = false

    /** The in-app review could not be requested: the prompt still counts as shown. */
    fun onReviewFailed(activity: AppCompatActivity) {
        markRateUsShown(this, activity)
    }

    /** Set when the user leaves through a tap on an interstitial ad. */
    var adClicked = false

    /**
     * An app start: the first launch time is stored once, and the start is counted on the one-time
     * offer's own start-session counter (which stands at 1 for the first start; the store takes
     * counts once home has launched). When this start is the one-time offer's session and the user
     * has not bought, the offer's end time is stored the first time, and true comes back.
     */
    suspend fun countStartSession(activity: AppCompatActivity): Boolean {
        val store = configRepository.application.zendaViaPreferences
        // The first launch time is written only when none is stored yet, so later starts keep the
        // original value.
        if (configRepository.getAppFirstLaunchTime2() == null) store.updateData(SetPrimarySource(LocalDateTime.now()))
        // The counter is read, incremented and saved, then read again for the comparison. For
        // example, a stored 2 becomes 3, and with a one-time start session of 3 this start is the
        // offer's session.
        configRepository.saveOfferOneTimeSessions(configRepository.getOfferOneTimeStartSessionCounter2() + 1)
        // Only an exact match goes on; every other start returns false before any end time is
        // written.
        if (configRepository.getOfferOneTimeStartSessionCounter2() != configRepository.getOneTimeStartSession()) return false
        // A hidden offer also returns false here, so no end time is stored for it.
        if (isOfferHidden(activity)) return false
        if (configRepository.getOfferOneTimeEndTime2() == null) {
            // The end time is set ONE_TIME_OFFER_HOURS after now, and only when none is stored, so
            // an existing window is never extended.
            store.updateData(SetSourceThirteen(LocalDateTime.now().plusHours(ONE_TIME_OFFER_HOURS)))
        }
        return true
    }

    /** The splash's count of this start (countStartSession), which the start-up check awaits. */
    var oneTimeSession: Deferred<Boolean>? = null

    /** Opens the one-time offer from the splash, over the screen the start opened. */
    fun showOneTimeOffer(activity: AppCompatActivity) {
        activity.startActivity(
            Intent(activity, OfferOneTimePageActivity::class.java)
                .putExtra(OfferOneTimePageActivity.ARG_FROM_SPLASH_SCREEN, true)
        )
    }

    /**
     * Home opened: the home-launched flag is stored the first time, the session is counted, and
     * the rate-us prompt runs when this is its session.
     */
    suspend fun onHomeOpened(activity: AppCompatActivity) {
        if (!configRepository.getHomeActivityLaunched2()) {
            // EnableFirstFlag is written only while the home-launched flag still reads false.
            configRepository.application.zendaViaPreferences.updateData(EnableFirstFlag)
        }
        // The rate-us counter grows on every home opening, and the prompt runs only on an exact
        // match. For example, a counter of 4 with a start of 5 becomes 5, and the prompt runs.
        val sessions = configRepository.getDisplayRateUsSessionCounter_P() + 1
        configRepository.saveHomeActivityLaunchedSessions(sessions)
        if (sessions == configRepository.getDisplayRateUsSessionStart()) rateUsFlow(activity = activity)
    }

    companion object {
        /** How long the one-time offer runs from its first opening. */
        const val ONE_TIME_OFFER_HOURS = 24L

        @Volatile
        @JvmField
        var instance: OfferPageDataSource? = null

        @JvmStatic
        fun getInstance(context: Context): OfferPageDataSource {
            // One per application.
            instance?.takeIf { it.context === context.applicationContext }?.let { return it }
            // A cached instance built for another application context is cleared, and
            // SingletonProvider supplies the returned instance.
            instance = null
            return SingletonProvider().getInstance(context)
        }

        /** The consent form is kept off the offer page and the ad screens that sit on top. */
        @JvmStatic
        fun isExcludedActivity(activity: Activity, topActivityName: String?): Boolean =
            topActivityName == OfferPageActivity::class.java.name ||
                topActivityName?.startsWith("com.google.android.gms.ads.") == true

        /** Stores that the rate-us prompt was shown. */
        @JvmStatic
        fun markRateUsShown(dataSource: OfferPageDataSource, activity: AppCompatActivity) {
            // The save runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed before it finishes.
            activity.lifecycleScope.launch { dataSource.configRepository.saveRateDialogWasShown() }
        }

        /** Whether this app's keyboard is the input method in use. */
        @JvmStatic
        fun isKeyboardEnabled(context: Context): Boolean =
            android.provider.Settings.Secure.getString(
                context.contentResolver, android.provider.Settings.Secure.DEFAULT_INPUT_METHOD,
            )?.startsWith(context.packageName + "/") == true
    }
}

/** Purchases can be made when billing runs and a product is configured. */
internal suspend fun isPurchaseSupported(activity: Activity): Boolean {
    // Without a BillingManager instance, purchases count as unsupported.
    val manager = BillingManager.instance ?: return false
    val repository = manager.repository
    // A non-empty default SKU or a non-empty one-time default SKU is enough; both empty means
    // false.
    return repository.getDefaultSku().isNotEmpty() || repository.getOneTimeDefaultSku().isNotEmpty()
}

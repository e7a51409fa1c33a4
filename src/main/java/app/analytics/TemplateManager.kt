/*
 * Keeps one premium flag per application and opens the offer screen for users who are not premium.
 * getInstance builds the single manager over the application context. Its init block reads the
 * stored user status once on an IO coroutine. setPurchased, called from the billing collector,
 * then sets both the flag and the stored status. The settled flag orders these two writers: once
 * setPurchased has run, a stored read that finishes later can no longer switch the flag on.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import com.zendavia.jedy_core_sdk.data.sources.local.datastore.zendaViaPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Holds the premium flag (ads off, no offer) and shows the offer page (the offer template) on the
 * screens that ask for it. The flag starts from the stored user status and then follows the
 * purchase state that billing reports.
 */
class TemplateManager private constructor(private val context: Context) {

    /**
     * Volatile because the init coroutine and setPurchased write it off the main thread while
     * screens read it. It stays false until one of them sets it.
     */
    @Volatile
    var enabled = false

    /** Intent extra: a screen launched with it set to true shows the offer page once created. */
    val showDialogKey = "show_offer_template"

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Nothing in this class
     * cancels the scope, so it lasts as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Set once billing has answered; the stored status is then only a stale copy.
    @Volatile
    private var settled = false

    init {
        scope.launch {
            val stored = context.zendaViaPreferences.data.first().userStatus
            // A FREE or other stored status leaves the flag alone, so this read can turn the flag
            // on but never off.
            if (!settled && stored == UserStatus.PREMIUM) enabled = true
        }
    }

    /**
     * Keeps only a weak reference, so a finished activity can still be garbage collected. Nothing
     * here actually suspends.
     */
    suspend fun attach(activity: AppCompatActivity) {
        AnalyticsManager.currentActivity = WeakReference(activity)
    }

    /** A premium user is never shown the offer. */
    suspend fun scheduleTemplate(activity: AppCompatActivity) {
        if (enabled) return
        val intent = Intent().setClassName(activity, OFFER_PAGE)
            .putExtra("$OFFER_PAGE.ARG_MANUAL_START", true)
        // Opens the offer screen on every call. Nothing here remembers that it was already shown.
        activity.startActivity(intent)
    }

    /** Follows the purchase state: the flag, and the user status stored for the screens' data flow. */
    suspend fun setPurchased(purchased: Boolean) {
        // settled is set before the flag, so an init read that finishes later sees it and does not
        // override billing's answer.
        settled = true
        enabled = purchased
        val status = if (purchased) UserStatus.PREMIUM else UserStatus.FREE
        // The stored status is rewritten too, so the next process start reads this answer in init.
        context.zendaViaPreferences.updateData { it.copy(userStatus = status) }
    }

    companion object {
        private const val OFFER_PAGE = "com.zendavia.jedy_core_sdk.ui.OfferPageActivity"

        @Volatile
        private var instance: TemplateManager? = null

        /**
         * A call whose application context differs from the stored one replaces the instance
         * instead of failing. The lock makes the check and the creation one step.
         */
        @JvmStatic
        fun getInstance(context: Context): TemplateManager = synchronized(this) {
            // One manager per application.
            instance?.takeIf { it.context === context.applicationContext }
                ?: TemplateManager(context.applicationContext).also { instance = it }
        }

        /**
         * Reads the flag without creating the manager, so it returns false until getInstance has
         * run and the flag has been set.
         */
        @JvmStatic
        fun isEnabled(): Boolean = instance?.enabled == true
    }
}

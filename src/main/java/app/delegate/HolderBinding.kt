/*
 * Puts several unrelated roles on one class, choosing each by the integer kind and the untyped
 * target it holds. With an SQLiteOpenHelper target, it works as a capped queue of string events in
 * an events table with _id and value columns. Other targets let it inflate and check a
 * native-banner placeholder layout, hide the soft keyboard for a view, or pass Pangle ad events on
 * to mediation callbacks. It can also resume a coroutine Continuation with whether a Task
 * succeeded. Each method casts target to the type it expects, so the kind and target given at
 * construction decide which methods can be called.
 */
package app.delegate

import com.example.voicewali.R

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class HolderBinding(target: Any?, kind: Int) : PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener,
    OnCompleteListener<Any> {

    /**
     * Selects the role; onAdClicked, onAdDismissed, onAdShowed, toString and the secondary
     * constructor branch on it.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Untyped object each method casts to its own expected type, so an instance built for one role
     * throws ClassCastException if used for another.
     */
    @JvmField
    var target: Any? = target

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(db: SQLiteDatabase): Long {
            // Nullable so the finally block can close the cursor only if rawQuery got far enough
            // to return one.
            var cursor: Cursor? = null
            try {
                // Counts rows whose _id is non-null; insertEvent compares this total against its
                // row cap.
                cursor = db.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                // Turns SQLException into IOException so that callers handle one checked exception
                // type for every event-table method.
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun minEventId(db: SQLiteDatabase): Long {
            // Same open, read first column and close pattern as countEvents, here for the smallest
            // _id, which popOldestEvent and readLatestEvent treat as the oldest row.
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): HolderBinding {
            // Inflates with no parent and without attaching, so the caller decides where the root
            // goes.
            val rootView: View = inflater.inflate(R.layout.new_native_banner_shimer, null, false)
            // Holds the id of the latest lookup, so if a view is missing the error names that
            // view. For example, if tvAdBody is absent, id stays R.id.tvAdBody when the chain
            // stops.
            var id: Int = R.id.adAppIcon
            val adAppIcon: ImageView? = ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
            if (adAppIcon != null) {
                id = R.id.ad_attribution
                val adAttribution: TextView? = ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                if (adAttribution != null) {
                    id = R.id.adbtn_constain
                    val adbtnConstain: ConstraintLayout? = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
                    if (adbtnConstain != null) {
                        id = R.id.btnAdCallToAction
                        val btnAdCallToAction: MaterialButton? = ViewBindings.findChildViewById<View>(rootView, id) as MaterialButton?
                        if (btnAdCallToAction != null) {
                            id = R.id.tvAdBody
                            val tvAdBody: TextView? = ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                            if (tvAdBody != null) {
                                id = R.id.tvAdTitle
                                val tvAdTitle: TextView? = ViewBindings.findChildViewById<View>(rootView, id) as TextView?
                                if (tvAdTitle != null) {
                                    // Each required child is only checked for presence, not
                                    // stored; the binding keeps just the root, cast to
                                    // ConstraintLayout, with kind 14.
                                    return HolderBinding(rootView as ConstraintLayout, 14)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the saved id into
            // its readable resource name for the message.
            val missingId: String = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        @JvmStatic
        fun popOldestEvent(db: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            try {
                // Gets the oldest id first; the same selectionArgs array is then used for both the
                // read and the delete, so the row that is returned is the row that is removed.
                val oldestId = minEventId(db)
                val selectionArgs = arrayOf(oldestId.toString())
                cursor = db.query(
                    "events",
                    arrayOf("value"),
                    "_id = ?",
                    selectionArgs,
                    null,
                    null,
                    null
                )

                cursor.moveToFirst()
                // An empty table gives no matching row, so it returns null and deletes nothing.
                if (cursor.getCount() == 0) {
                    return null
                }

                val oldestValue = cursor.getString(cursor.getColumnIndex("value"))
                // Needs a writable database; insertEvent passes the one it opened for writing.
                db.delete("events", "_id = ?", selectionArgs)
                return oldestValue
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }
    }

    constructor(kind: Int) : this(null, kind) {
        // Seeds target for kinds that need a shared counter or map: kind 6 gets a counter starting
        // at 0, kind 29 gets a concurrent map with initial capacity 16, and any other kind leaves
        // target null.
        when (kind) {
            6 -> target = AtomicInteger(0)
            29 -> target = ConcurrentHashMap<Any?, Any?>(16)
            else -> {
            }
        }
    }

    /**
     * Stores the text view as target with kind 13; the layout argument is not kept.
     */
    constructor(layout: ConstraintLayout, textView: MaterialTextView) : this(textView, 13)

    /**
     * Kind 23 is what toString checks to print the wrapped ContentInfo.
     */
    constructor(info: ContentInfo) : this(info, 23)

    private fun noOp() {
    }

    fun readLatestEvent(): String? {
        var database: SQLiteDatabase? = null
        var cursor: Cursor? = null

        try {
            // Opens a readable database from the helper held in target and closes it in finally,
            // so each call opens and releases its own connection.
            database = (target as SQLiteOpenHelper).getReadableDatabase()
            // Selects the row with the smallest _id and returns its value without deleting it,
            // unlike popOldestEvent.
            val oldestEventId = minEventId(database)
            cursor = database.query(
                "events",
                arrayOf("value"),
                "_id = ?",
                arrayOf(oldestEventId.toString()),
                null,
                null,
                null
            )

            cursor.moveToFirst()
            // An empty result gives null; otherwise the query's only column, value, is read by
            // position.
            val returnValue = if (cursor.getCount() == 0) {
                null
            } else {
                cursor.getString(0)
            }

            return returnValue
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    fun hideKeyboard() {
        // A null target makes this a no-op. Otherwise the view's window token tells the input
        // method which window to hide the keyboard for, with flags 0.
        val view = target as View?
        if (view != null) {
            (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    override fun onAdClicked() {
        // Kinds 1, 2 and 3 mean app-open, interstitial and native ads. Any other kind is treated
        // as rewarded and casts target to PangleRewardedAd. Each branch reads f from the ad and
        // forwards the click only when it is non-null.
        when (kind) {
            1 -> {
                val callback: MediationAdCallback? = (target as PangleAppOpenAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            2 -> {
                val callback: MediationAdCallback? = (target as PangleInterstitialAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            3 -> {
                val callback: MediationAdCallback? = (target as PangleNativeAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            else -> {
                val callback: MediationAdCallback? = (target as PangleRewardedAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            1 -> {
                val callback: MediationAdCallback? = (target as PangleAppOpenAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            2 -> {
                val callback: MediationAdCallback? = (target as PangleInterstitialAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            // Native ads (kind 3) pass on no close event.
            3 -> {
            }
            else -> {
                val callback: MediationAdCallback? = (target as PangleRewardedAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            // For app-open, interstitial and rewarded ads, onAdOpened is sent before
            // reportAdImpression. Both go only when f is non-null at the time of the check.
            1 -> {
                val ad = target as PangleAppOpenAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
            2 -> {
                val ad = target as PangleInterstitialAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
            3 -> {
                // Native ads report only an impression, with no opened event.
                val callback: MediationAdCallback? = (target as PangleNativeAd).f
                if (callback != null) {
                    callback.reportAdImpression()
                }
            }
            else -> {
                val ad = target as PangleRewardedAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        // Target must be the suspended Continuation. A failed or cancelled task resumes it with
        // false and a successful one with true. A Continuation can be resumed only once, so one
        // instance serves one task.
        val continuation = target as Continuation<Boolean>
        if (task.isSuccessful()) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // The PAGRewardItem is ignored; only the fact of the reward is forwarded, and only when f
        // is non-null.
        val callback: MediationRewardedAdCallback? = (target as PangleRewardedAd).f
        if (callback != null) {
            callback.onUserEarnedReward()
        }
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        // The failure is only logged at debug level under the adapter's tag; no callback is told
        // about it.
        val error: AdError = PangleConstants.createSdkError(code, "Failed to reward user: " + message)
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    @Throws(IOException::class)
    fun insertEvent(value: String?): Long {
        val values = ContentValues()
        // Only the value column is set; _id is left for SQLite to assign, which gives later events
        // larger ids in the usual case.
        values.put("value", value)

        var db: SQLiteDatabase? = null
        try {
            db = (target as SQLiteOpenHelper).getWritableDatabase()
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed; the cap
            // check below runs either way.
            val eventId = db.insert("events", null, values)

            // Keep the table at no more than 10000 rows by dropping the oldest event
            if (countEvents(db) > 10000L) {
                // One row is removed per insert. For example, if the table already holds 10000
                // rows, the new insert makes 10001 and popOldestEvent brings it back to 10000.
                popOldestEvent(db)
            }

            return eventId
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            // The database is closed even when the cap trim throws, so no connection stays open
            // after an error.
            db?.close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 23 holds a ContentInfo; every other kind uses the default Object string.
            23 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /** The root view of the binding built by inflate (kind 14). */
    val root: ConstraintLayout
        get() = target as ConstraintLayout

    /** The row's text of the category binding (kind 12). */
    val categoryName: TextView
        get() = target as TextView
}

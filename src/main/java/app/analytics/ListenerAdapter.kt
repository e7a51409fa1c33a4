/*
 * Passes callbacks from several listener interfaces on to static handlers, using four untyped
 * slots that each callback casts to the types its handler expects. How the slots are read depends
 * on which callback fires, so an instance is only meaningful for the callback it was built for. A
 * non-null slot of the wrong type throws ClassCastException when that callback runs. The review
 * path in onComplete launches the review flow after a successful request and hands the callback
 * and data source on to a NativeAdLoadedListener; otherwise it runs the callback and reports the
 * failure.
 */
package app.analytics

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.d2
import com.applovin.impl.g0_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.functions.Function0
import org.json.JSONObject

class ListenerAdapter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : OnCompleteListener<Any>, com.applovin.impl.d.b_2, k2_2.a_2,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.a_2,
    com.applovin.impl.sdk.c_2.c_3 {
    /**
     * Every slot is cast to a nullable type, so nulls pass through to the handler unchanged.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.k_2.b(first as j2_2?, second as com.applovin.impl.m?, third as com.applovin.impl.n_2?, fourth as com.applovin.impl.sdk.k_2?, activity as MaxDebuggerAdUnitDetailActivity?)
    }

    /**
     * Slots are read as review manager, activity, optional callback and data source. The activity
     * and data source casts are non-null, so a null in either throws before the task result is
     * checked.
     */
    override fun onComplete(task: Task<Any>) {
        val isSuccessful = task.isSuccessful
        val activity = second as AppCompatActivity
        val callback = third as Function0<*>?
        val manager = fourth as OfferPageDataSource
        if (isSuccessful) {
            // The result is read only on success because a failed Task throws when its result is
            // read.
            val reviewInfo = task.result as ReviewInfo
            val launchFlowTask = (first as ReviewManager).launchReviewFlow(activity, reviewInfo)
            // launchReviewFlow yields a Task<Void>, so the listener is cast without a type check
            // to match it.
            @Suppress("UNCHECKED_CAST")
            launchFlowTask.addOnCompleteListener(NativeAdLoadedListener(callback, manager, activity, 0) as OnCompleteListener<Void>)
        } else {
            // The callback runs before the data source hears of the failure, and when there is no
            // callback only onReviewFailed runs.
            callback?.invoke()
            manager.onReviewFailed(activity)
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm?) {
        com.applovin.impl.privacy.cmp.a_2.e(first as com.applovin.impl.privacy.cmp.a_2?, second as com.applovin.impl.privacy.cmp.a_2.a_3?, third as FormError?, fourth as g0_2?, form)
    }

    override fun a(row: d2, entry: j2_2?) {
        com.applovin.impl.k_2.c(first as com.applovin.impl.k_2?, second as com.applovin.impl.sdk.k_2?, third as com.applovin.impl.m?, fourth as com.applovin.impl.n_2?, row, entry)
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2?) {
        AppLovinAdServiceImpl.a(first as AppLovinAdServiceImpl?, second as AppLovinAdLoadListener?, third as JSONObject?, fourth as com.applovin.impl.t_2?, ad)
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2?, message: String?) {
        com.applovin.impl.sdk.d.a(first as com.applovin.impl.sdk.d?, second as com.applovin.impl.sdk.d.a_2?, third as com.applovin.impl.sdk.c_2.a_2?, fourth as com.applovin.impl.t_2?, ad, message)
    }
}

/*
 * Bundles a receiver, two arguments and an integer kind into one Runnable, so one class can stand
 * for many different calls. run() casts the three stored values to the types its branch needs and
 * makes that single call, so a value of the wrong type fails with ClassCastException only when
 * run() reaches it, never at construction. The branches show a stored interstitial ad and reset
 * the helper's flags, fetch device identifiers, complete a Guava SettableFuture from an input
 * future or from a runnable, forward Media3 audio and DRM events, pass values to static calls in
 * AppLovin classes, and call Crashlytics and Firebase Performance.
 */
package app.runner

import app.ads.AdManager
import app.ads.InterstitialCallback
import app.ads2.InterstitialAdHelper
import app.util.ToastUtils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import com.applovin.impl.a1_2
import com.applovin.impl.d5
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r1_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x6
import com.applovin.impl.y1
import com.applovin.impl.y7
import com.applovin.impl.z1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.example.voicewali.models.InterstitialAdItem
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred calls; [kind] selects the call, the other values
 * are its receiver and arguments.
 */
class TaskRunnable(
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Runnable {
    /**
     * Each invocation makes just the one call that kind selects; running the same instance again
     * repeats that call with the same stored values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind without its own branch, such as 0 or 29, falls to the last branch, which needs
        // a TransportManager subject, a GaugeMetric first and an ApplicationProcessState second.
        when (kind) {
            1 -> {
                // Kind 1 needs an Activity as subject: it serves as the Context for the callback
                // and as the Activity the ad is shown on, and the cast to Activity throws for any
                // other Context.
                val context = this.subject as Context
                val activity: Activity = context as Activity
                AdManager.currentActivity = activity
                // An AdManager with 20 is made only when none exists, so later runs reuse it, and
                // AdManager.initialize() is called on every run of this branch.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(20)
                }
                if (AdManager.instance != null) {
                    AdManager.initialize()
                }
                // The helper's ad is read once into a local; with no ad, the helper's
                // showCallback, if one is set, gets false instead, and with neither nothing is
                // shown or reported.
                val loadedAd: InterstitialAd? = InterstitialAdHelper.interstitialAd
                if (loadedAd != null) {
                    loadedAd.show(activity)
                    InterstitialAdHelper.isLoaded = false
                    InterstitialAdHelper.shouldShowWhenLoaded = false
                    InterstitialAdHelper.isLoading = false
                    // The callback gets the context, the item from second and the string from
                    // first; neither may be null.
                    InterstitialAdHelper.interstitialAd!!.setFullScreenContentCallback(
                        InterstitialCallback(context, second as InterstitialAdItem, first as String)
                    )
                } else {
                    val callback: Function1<Boolean, kotlin.Unit>? = InterstitialAdHelper.showCallback
                    if (callback != null) {
                        callback.invoke(false)
                    }
                }
                // On both paths, whether an ad was shown or not, the three helper flags end false.
                InterstitialAdHelper.isLoaded = false
                InterstitialAdHelper.shouldShowWhenLoaded = false
                InterstitialAdHelper.isLoading = false
            }

            // The cast of second checks only that it is a one-argument function; its parameter and
            // return types are not checked, so a function of another shape fails only when it is
            // called.
            2 -> {
                (this.subject as GoogleDeviceIdentifiersFetcher).getDeviceIdentifiers(
                    first as Application,
                    second as (Map<String, String>) -> Unit
                )
            }

            5 -> {
                val future = subject as ListenableFuture<Any?>
                val outputFuture = first as SettableFuture<Any?>
                val transformFunction = second as AsyncFunction<Any?, Any?>
                // A cancelled or failed input ends the output the same way; otherwise the output
                // follows the future the transform returns.
                val inputValue: Any? = try {
                    // getDone does not wait: if subject is not done yet it throws
                    // IllegalStateException, which the Throwable catch turns into a failed output.
                    Futures.getDone(future)
                } catch (cancellationException: CancellationException) {
                    // Passing false means cancelling the output does not ask for a running task to
                    // be interrupted.
                    outputFuture.cancel(false)
                    return
                } catch (exception: ExecutionException) {
                    // The output fails with the wrapped cause, not the ExecutionException; the
                    // wrapper itself is used only when its cause is null.
                    outputFuture.setException(exception.cause ?: exception)
                    return
                } catch (error: Throwable) {
                    outputFuture.setException(error)
                    return
                }
                try {
                    outputFuture.setFuture(transformFunction.apply(inputValue))
                } catch (exception: Throwable) {
                    outputFuture.setException(exception)
                }
            }

            6 -> {
                val outputFuture = subject as SettableFuture<Any?>
                // A cancelled output skips the runnable; a throwing one fails the output.
                try {
                    // isCancelled is checked once, before the runnable; a cancel that lands while
                    // it runs is not seen here, and the later set(second) then leaves the
                    // cancelled output as it is.
                    if (!outputFuture.isCancelled) {
                        (first as Runnable).run()
                        // second is the completion value and may be null.
                        outputFuture.set(second)
                    }
                } catch (e: Throwable) {
                    outputFuture.setException(e)
                }
            }

            // first must be non-null, while second may be null since its cast is to a nullable
            // type.
            7 -> {
                (subject as AudioRendererEventListener.EventDispatcher).inputFormatChanged(
                    first as Format,
                    second as DecoderReuseEvaluation?
                )
            }

            8 -> {
                // The error goes to the one listener in first, tagged with the window index and
                // media period id that the dispatcher holds.
                val dispatcher = subject as DrmSessionEventListener.EventDispatcher
                (first as DrmSessionEventListener).onDrmSessionManagerError(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    second as Exception
                )
            }

            // Kinds 10 through 26 each cast subject, first and second to nullable types and hand
            // them to one static call, so a null in any slot passes through to that call; only a
            // non-null value of the wrong type fails here.
            10 -> {
                a1_2.c(
                    subject as a1_2?,
                    first as com.applovin.impl.sdk.ad.b_2?,
                    second as CustomTabsSession?
                )
            }

            11 -> {
                // The List<Nothing>? cast checks only that the value is a List or null, as in
                // kinds 20 and 26; elements are not checked, so a wrong element type surfaces, if
                // at all, inside the called code.
                a1_2.a(
                    subject as a1_2?,
                    first as List<Nothing>?,
                    second as CustomTabsSession?
                )
            }

            12 -> {
                com.applovin.impl.adview.a_2.o(
                    subject as com.applovin.impl.adview.a_2?,
                    first as String?,
                    second as String?
                )
            }

            13 -> {
                d5.e(subject as d5?, first as r4_2?, second as q4_2.a_2?)
            }

            14 -> {
                g4_2.a(subject as g4_2?, first as Executor?, second as g4_2.b_2?)
            }

            15 -> {
                l2_2.B(
                    subject as MaxAdReviewListener?,
                    first as String?,
                    second as MaxAd?
                )
            }

            16 -> {
                MaxAdViewImpl.m(
                    subject as MaxAdViewImpl?,
                    first as com.applovin.impl.mediation.ads.a_2.a_3?,
                    second as com.applovin.impl.h_2?
                )
            }

            17 -> {
                MaxFullscreenAdImpl.b_2.a(
                    subject as MaxFullscreenAdImpl.b_2?,
                    first as String?,
                    second as MaxError?
                )
            }

            18 -> {
                r1_2.o(subject as r1_2?, first as com.applovin.impl.b_2?, second as g4_2?)
            }

            19 -> {
                s3_2.d(subject as s3_2?, first as String?, second as Runnable?)
            }

            20 -> {
                s3_2.g(
                    subject as s3_2?,
                    first as View?,
                    second as List<Nothing>?
                )
            }

            21 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    subject as com.applovin.impl.sdk.network.b_2?,
                    first as com.applovin.impl.sdk.network.d?,
                    second as AppLovinPostbackListener?
                )
            }

            22 -> {
                ImageViewUtils.g(
                    subject as com.applovin.impl.sdk.k_2?,
                    first as Bitmap?,
                    second as ImageView?
                )
            }

            23 -> {
                u0_2.b(
                    subject as u0_2?,
                    first as q0_2?,
                    second as Activity?
                )
            }

            24 -> {
                x6.b(
                    subject as com.applovin.impl.sdk.k_2?,
                    first as String?,
                    second as com.applovin.impl.sdk.ad.b_2?
                )
            }

            25 -> {
                y7.f(
                    subject as y7?,
                    first as com.applovin.impl.sdk.network.e_2?,
                    second as AppLovinPostbackListener?
                )
            }

            26 -> {
                z1.b(subject as z1?, first as y1?, second as List<Nothing>?)
            }

            // Kinds 27 and 28 and the last branch cast to non-null types, so unlike kinds 10
            // through 26 a null in any slot throws here before any call is made.
            27 -> {
                (subject as FirebaseCrashlytics).recordException(
                    first as Throwable,
                    second as Map<String, String?>
                )
            }

            28 -> {
                (subject as SessionManager).initializeGaugeCollection(
                    first as Context,
                    second as PerfSession
                )
            }

            else -> {
                (subject as TransportManager).log(
                    first as GaugeMetric,
                    second as ApplicationProcessState
                )
            }
        }
    }
}

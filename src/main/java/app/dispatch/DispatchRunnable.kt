/*
 * Wraps a target object and one argument in a Runnable, so that one class can be handed to
 * anything that accepts a Runnable and later make one of twenty-nine listed calls or a fallback
 * call. The integer id fixed at construction picks the call. The two values are stored untyped and
 * cast only inside run, so a wrong pairing of id and argument types surfaces only when the task
 * executes. Instances share no state, and each run repeats the call.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor

import androidx.core.util.Consumer
import com.android.billingclient.api.BillingResult
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/**
 * Runs one of several posted callbacks, chosen by [id], passing [first] and [second] to it.
 */
class DispatchRunnable(
  val id: Int,
  val first: Any?,
  val second: Any?,
) : Runnable {
  /**
   * Each branch casts first and second to the types its target expects. A wrong type throws
   * ClassCastException, and a null cast to a non-nullable type throws NullPointerException, both
   * from run rather than at construction. For example, id 9 expects a PlayerView and a Bitmap, so
   * passing the Bitmap as first fails here.
   */
  override fun run() {
    val second = this.second
    val first = this.first
    // In most branches first is an instance of the class whose static member is called and second
    // is its argument. Ids 7, 17, 22, 23, 24, 25, 28 and the fallback pair them differently; id
    // 22, for example, passes the Runnable first and the Dispatcher second.
    when (id) {
      // Passing false as the reschedule flag tells the job scheduler the job is complete and must
      // not be retried.
      0 -> {
        // The static value is read but not used.
        JobInfoSchedulerService.a
        (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
      }
      1 -> TrustedWebActivityServiceConnectionPool.a(first as TrustedWebActivityServiceConnectionPool, second as Uri)
      2 -> ViewTransition.a(first as ViewTransition, second as Array<View>)
      3 -> SimpleBasePlayer.p(first as SimpleBasePlayer, second as ListenableFuture<*>)
      4 -> NetworkTypeObserver.a(first as NetworkTypeObserver, second as NetworkTypeObserver.Listener)
      5 -> Util.b(first as SettableFuture<*>, second as ListenableFuture<*>)
      6 -> AudioRendererEventListener.EventDispatcher.l(
        first as AudioRendererEventListener.EventDispatcher,
        second as String,
      )
      7 -> DefaultAudioSink.a(first as AudioSink.Listener, second as AudioSink.AudioTrackConfig)
      8 -> SphericalGLSurfaceView.b(first as SphericalGLSurfaceView, second as SurfaceTexture)
      9 -> PlayerView.a(first as PlayerView, second as Bitmap)
      // The try/finally makes the executor move on to its next queued task even when the command
      // throws. The exception still propagates out of run after scheduleNext returns, and later
      // queued tasks are not left unstarted.
      10 -> {
        val command = first as Runnable
        val executor = second as TransactionExecutor
        try {
          command.run()
        } finally {
          executor.scheduleNext()
        }
      }
      11 -> {
        // The Long is cast as nullable, so a null second is passed on rather than rejected; no
        // other branch accepts null for second.
        val value = second as Long?
        AppLovinFullscreenActivity.c(first as AppLovinFullscreenActivity, value)
      }
      12 -> AppLovinFullscreenActivity.a(first as AppLovinFullscreenActivity, second as h2_2)
      13 -> com.applovin.impl.adview.a_2.a(first as com.applovin.impl.adview.a_2, second as MotionEvent)
      14 -> com.applovin.impl.adview.a_2.t(first as com.applovin.impl.adview.a_2, second as WebView)
      15 -> com.applovin.impl.adview.a_2.p(first as com.applovin.impl.adview.a_2, second as AppLovinAd)
      16 -> com.applovin.impl.sdk.nativeAd.b_2.e(
        first as com.applovin.impl.sdk.nativeAd.b_2,
        second as AppLovinNativeAdImpl,
      )
      17 -> ImageViewUtils.b(first as ImageView, second as Bitmap)
      18 -> AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener, second as AppLovinAd)
      19 -> UserMetadata.b(first as UserMetadata, second as List<Nothing>)
      20 -> DeviceCacheManager.a(first as DeviceCacheManager, second as Context)
      21 -> AppStartTrace.a(first as AppStartTrace, second as TraceMetric.Builder)
      22 -> Dispatcher.b(first as Runnable, second as Dispatcher)
      23 -> BillingWrapper.c(first as BillingResult, second as BillingWrapper)
      24 -> BillingWrapper.d(first as Function1<*, *>, second as PurchasesError)
      25 -> com.vungle.ads.internal.load.j_2.a(first as com.vungle.ads.internal.load.k_2, second as Throwable)
      26 -> com.vungle.ads.internal.platform.b_2.a(
        first as com.vungle.ads.internal.platform.b_2,
        second as Consumer<*>,
      )
      27 -> com.vungle.ads.internal.ui.n_2.a(first as com.vungle.ads.internal.ui.n_2, second as WebView)
      // Id 28 and the fallback both take a String first but call different members, with a
      // Function0 or a Function1. Any unlisted id, negative ones included, runs the fallback, or
      // throws ClassCastException if its arguments are not a String and a Function1.
      28 -> com.vungle.ads.internal.util.m.b(first as String, second as Function0<*>)
      else -> com.vungle.ads.internal.util.m.a(first as String, second as Function1<*, *>)
    }
  }
}

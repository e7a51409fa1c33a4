/*
 * Packs many unrelated deferred jobs into one Runnable: the integer kind picks a branch, and the
 * untyped target is cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException when run rather than when built. A few branches hold real logic: showing a
 * template on a matching resumed activity, loading emoji font metadata and reporting it to a
 * callback under a lock, recreating an activity with a reflective relaunch on older releases,
 * showing the keyboard window once it has a token, and wiring the language screen. The rest
 * forward to one static method.
 */
package app.analytics

import adapters.LanguageAdapter
import ads.AdTask
import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.IBinder
import android.os.Trace
import android.util.Log
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.recyclerview.widget.GridLayoutManager
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.installations.FirebaseInstallations
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.vungle.ads.internal.r0_2
import com.vungle.ads.internal.x0_2
import common.EmojiMetadata
import emoji.EmojiFontLoader
import jobs.DeferredJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.LanguageAction
import metadata.MetadataReader
import persistence.EventStore
import runnables.TaskRunnable
import scheduling.ScheduleInitializer
import state.AppState
import storage.FontFiles
import tasks.CriticalTask
import tracing.TraceHelper
import typeface.TypefaceHelper
import ui.setClickAction

// kind selects which of the bundled deferred tasks runs on the target
class ActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kinds 0 to 28 are matched exactly; every other value, negatives included, falls into the
        // final else, which expects an AppLanguageActivity as target.
        when (kind) {
            0 -> {
                // The activity comes from a weak reference, so it may be null or already
                // collected; then nothing is shown.
                val activity = AnalyticsManager.currentActivity?.get()
                if (activity is AppCompatActivity) {
                    val name = activity.javaClass.name
                    val manager = target as TemplateManager
                    // The template is shown only when targetName returns this exact activity class
                    // name, otherwise the job does nothing; launchWhenResumed then waits until the
                    // activity is resumed and suspends while it is paused.
                    if (name == manager.targetName(activity)) {
                        activity.lifecycleScope.launchWhenResumed { manager.displayTemplate(activity) }
                    }
                }
            }
            1 -> {
                val loader = target as EmojiFontLoader
                // Nothing is loaded when no callback is set; the check uses the same lock as the
                // later onLoaded and onFailed calls.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero result code, for example 1, becomes an exception so the catch
                    // below reports it through onFailed like every other failure.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The steps run inside nested trace sections, and each finally ends a section
                    // even when the step inside it throws.
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(fontInfo)
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceHelper.impl.createFromFontInfo(loader.context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFiles.mapFile(loader.context, fontInfo.uri)
                        // A missing mapped file or typeface is turned into a failure, so onLoaded
                        // is reached only when both are present.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock; if it is null by now the metadata
                    // is dropped, and cleanUp runs either way.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadata)
                    }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
            2 -> {
                // The initializer's guard must be an EventStore, or the cast throws; CriticalTask
                // kind 4 is then run through its runCriticalSection.
                val initializer = target as ScheduleInitializer
                (initializer.guard as EventStore).runCriticalSection(CriticalTask(initializer, 4))
            }
            // Kinds 3 and 5 to 27 hold no logic here: each casts the target to the expected type
            // and calls one static method on it.
            3 -> Carousel.a(target as Carousel)
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone so it is not brought back.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is used directly; the reflective path
                    // below covers older releases.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // relaunch through the activity thread; false falls back to a plain recreate()
                        val relaunched = run recreate@{
                            // On API 26 and 27 the reflective relaunch method is required: on 27
                            // with it null, the block returns false at once and the plain
                            // recreate() below runs; it also returns false when both e and d are
                            // null.
                            val isOreo = sdkInt == 26 || sdkInt == 27
                            val relaunchMethod = androidx.core.app.e_2.f
                            if ((isOreo && relaunchMethod == null)
                                || (androidx.core.app.e_2.e == null && androidx.core.app.e_2.d == null)) {
                                return@recreate false
                            }
                            try {
                                // A null token or activityThread also yields false, so the
                                // activity is still recreated the plain way.
                                val token = androidx.core.app.e_2.c.get(activity) ?: return@recreate false
                                val activityThread = androidx.core.app.e_2.b.get(activity) ?: return@recreate false
                                val application = activity.application
                                val callbacks = androidx.core.app.d(activity)
                                // The callbacks are registered and a TaskRunnable carrying them
                                // and the token is posted before relaunching; the finally posts a
                                // second TaskRunnable with the application and callbacks, so it is
                                // queued even when the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = androidx.core.app.e_2.g
                                handler.post(TaskRunnable(6, callbacks, token))
                                try {
                                    if (isOreo) {
                                        // On 26 and 27 the relaunch is invoked on activityThread
                                        // with the token and fixed null, zero and false arguments;
                                        // on 25 and below the activity's own recreate() runs while
                                        // the callbacks are registered.
                                        relaunchMethod.invoke(
                                            activityThread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(TaskRunnable(7, application, callbacks))
                                }
                                true
                            } catch (e: Throwable) {
                                false
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            5 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)
            6 -> DefaultPreloadManager.h(target as DefaultPreloadManager)
            7 -> PlaybackVideoGraphWrapper.b(target as PlaybackVideoGraphWrapper)
            8 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            9 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            10 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            11 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            12 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            13 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            14 -> com.applovin.impl.sdk.l_2.b(target as com.applovin.impl.sdk.l_2)
            15 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            16 -> MaxNativeAdView.c(target as MaxNativeAdView)
            17 -> MaxAdPlacer.c(target as MaxAdPlacer)
            18 -> CarouselLayoutManager.d(target as CarouselLayoutManager)
            19 -> DateSelector.b(target as EditText)
            20 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            21 -> FirebaseInstallations.d(target as FirebaseInstallations)
            22 -> AmazonBilling.a(target as AmazonBilling)
            23 -> Dispatcher.a(target as Throwable)
            24 -> r0_2.b(target as r0_2)
            25 -> x0_2.a(target as AdTask)
            26 -> com.vungle.ads.internal.load.i_2.a(target as com.vungle.ads.internal.load.i_2)
            27 -> DeferredJob.execute(target as DeferredJob)
            28 -> {
                val service: InputMethodService = target as WaliKeyboardService
                // Each step may be null, so a missing window, inner window or attributes counts
                // the same as a missing token.
                val token: IBinder? = service.window?.window?.attributes?.token
                // The input window is shown only once it has a window token; otherwise the attempt
                // is logged as an error and not retried here.
                if (token != null) {
                    Log.d("WaliKeyboardService", "Token available after delay. Showing window.")
                    service.showWindow(true)
                } else {
                    Log.e("WaliKeyboardService", "Window token still not available after delay.")
                }
            }
            else -> {
                val activity = target as AppLanguageActivity
                activity.binding.headerButton.setClickAction(LanguageAction(activity, 4))
                // Turning off state saving keeps the RecyclerView from restoring its saved state
                // when the activity is recreated.
                activity.binding.rvLanguages.isSaveEnabled = false
                activity.mAdapter = LanguageAdapter(LanguageAction(activity, 5))
                activity.binding.rvLanguages.layoutManager = GridLayoutManager(activity, 2)
                val recyclerView = activity.binding.rvLanguages
                // The adapter is attached after mAdapter is assigned, so the list and the field
                // hold the same instance.
                recyclerView.adapter = activity.mAdapter
                // loadLanguages runs off the main thread on Dispatchers.Default, while the
                // observers below are called on the main thread.
                activity.lifecycleScope.launch(Dispatchers.Default) { activity.loadLanguages() }
                // Each observer is bound to the activity's lifecycle, so it gets updates only
                // while the activity is at least started and is removed on destroy; LanguageAction
                // kinds 6 to 9 pick the handler for each source.
                AppState.languageState.observe(activity, Observer(LanguageAction(activity, 6)))
                activity.viewModel.languages.observe(activity, Observer(LanguageAction(activity, 7)))
                AppState.adState.observe(activity, Observer(LanguageAction(activity, 8)))
                AppState.purchaseState.observe(activity, Observer(LanguageAction(activity, 9)))
            }
        }
    }
}

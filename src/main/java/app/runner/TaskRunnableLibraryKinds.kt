/*
 * Runs TaskRunnable kinds 0, 3, 4 and 9 by switching on kind and casting the runnable's subject,
 * first and second fields to the types each kind expects. Kind 0 hands an executor to an emoji
 * font provider's holder and registers a font callback. Kind 3 ends a view transition on a
 * container and then calls into a controller. Kind 4 calls getEnterTransitionCallback on one of
 * two fragments held in G0_2 wrappers. Kind 9 passes its three fields to BasePreloadManager.d. Any
 * other kind does nothing, and fields of the wrong type throw ClassCastException.
 */
package app.runner

import app.binding.ViewClickBinder
import app.startup.EmojiInitializer
import androidx.fragment.app.G0_2
import androidx.fragment.app.t0_2
import androidx.fragment.app.y0_2
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.fragment.app.Fragment
import android.view.View
import android.view.ViewGroup
import app.util.ToastUtils
import androidx.media3.exoplayer.source.MediaSource
import java.util.concurrent.ThreadPoolExecutor

// Library kinds of TaskRunnable (R8-merged emoji2 font loader, fragment transition and media3 preload internals); not the project's code.
internal fun TaskRunnable.libraryKinds() {
        when (kind) {
            0 -> {
                val loader = this.subject as EmojiInitializer
                val callback = this.first as ToastUtils
                val executor = this.second as ThreadPoolExecutor
                // Any failure, including a missing font provider, goes to the callback and shuts
                // the executor down, so no thread is left idle.
                try {
                    val provider = ViewClickBinder.fetch(loader.context)
                        ?: throw (RuntimeException("EmojiCompat font provider not available on this device."))
                    // If this cast fails, the ClassCastException lands in the same catch as every
                    // other failure.
                    val holder: ProviderHolder = (provider.holder as ProviderHolder)
                    // The executor is set under the holder's lock because other threads read it
                    // through the same holder.
                    synchronized(holder.lock) {
                        holder.executor = executor
                    }
                    // The registered FontRequestCallback carries both the callback and the
                    // executor.
                    provider.holder.register(FontRequestCallback(callback, executor))
                } catch (th: Throwable) {
                    callback.onFailed(th)
                    executor.shutdown()
                }
            }

            3 -> {
                val container = this.subject as ViewGroup
                val controller = this.second as androidx.fragment.app.d
                // The transition on the view is ended before the controller is told, so the view
                // is no longer held by the container.
                container.endViewTransition(this.first as View?)
                controller.c.a.c(controller)
            }

            4 -> {
                val controller = this.second as androidx.fragment.app.p_2
                val inFragment: Fragment = (this.subject as G0_2).c
                val outFragment: Fragment = (this.first as G0_2).c
                val transitionImpl: y0_2? = t0_2.a
                // Picks the outgoing fragment when controller.o is set, otherwise the incoming
                // one.
                if (controller.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }

            9 -> {
                // The casts are nullable, so a null field passes through to the call instead of
                // throwing.
                BasePreloadManager.d(
                    subject as BasePreloadManager<*>?,
                    first as PreloadException?,
                    second as MediaSource?
                )
            }

        }
}

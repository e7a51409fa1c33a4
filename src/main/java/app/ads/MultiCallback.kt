/*
 * Packs four callback roles into one class, with kind_ choosing the branch and target_ and
 * payload_ cast to whatever that branch expects. As a future resolver, it forwards a coroutine
 * Deferred to a CallbackToFutureAdapter future. As a paid-event listener, it logs ad revenue for
 * an AdView. As a ListenerSet event, it sends one media3 analytics callback. As a permission
 * callback, it reloads recordings on a ListingFragment or toggles recording on a RecodeFragment.
 * If a kind_ is paired with the wrong argument types, it fails with a ClassCastException at the
 * cast.
 */
package app.ads

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.bumptech.glide.Glide
import app.ads.manager.BaseAdProvider
import app.fragments.callbacks.RecodeFragmentCallbacks
import app.analytics.AdType
import app.ids.DrawableRes
import app.ids.StringIds
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import utils.permisonStatus
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * target_ and payload_ are untyped, so callers must pass exactly the types that the chosen method
 * and kind_ cast them to.
 */
class MultiCallback(val kind_: Int, val target_: Any?, val payload_: Any?) : CallbackToFutureAdapter.Resolver<Any?>, OnPaidEventListener, ListenerSet.Event<AnalyticsListener>, ActivityResultCallback<Map<String, Boolean>> {
    /**
     * The returned payload_ becomes the future's debug label. The completion handler runs at once
     * if the deferred has already finished, so the future is resolved whether this is attached
     * before or after completion.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = target_ as Deferred<*>
        // Forward the outcome of the deferred to the future's completer
        deferred.invokeOnCompletion { cause ->
            if (cause == null) {
                // getCompleted is only legal once the deferred is done, which a null cause inside
                // the completion handler guarantees.
                completer.set(deferred.getCompleted())
            } else if (cause is CancellationException) {
                // A cancelled deferred cancels the future instead of failing it. Any other cause
                // fails the future with that same exception.
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        }
        return payload_
    }

    override fun onPaidEvent(p0: AdValue) {
        val adView = payload_ as AdView
        val adUnit = adView.adUnitId
        val currencyCode = p0.currencyCode
        // valueMicros counts millionths of the currency unit, so 2500 micros becomes 0.0025.
        val value = p0.valueMicros / 1000000.0
        // Only the exact medium-rectangle size counts as MREC. Every other ad size is logged as
        // BANNER.
        val adType = if (adView.adSize == AdSize.MEDIUM_RECTANGLE) AdType.MREC else AdType.BANNER
        BaseAdProvider.logAdImpression(adUnit, currencyCode, value, adType)
    }

    /**
     * target_ is always the event time and payload_ the callback argument. Kinds 12 and 15 both
     * reach onCues, one with a cue list and the other with a CueGroup. Any kind_ not listed falls
     * to the track-selection branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: AnalyticsListener) {
        when (kind_) {
            6 -> {
                val params = payload_ as PlaybackParameters
                listener.onPlaybackParametersChanged(target_ as AnalyticsListener.EventTime, params)
            }
            7 -> {
                val commands = payload_ as Player.Commands
                listener.onAvailableCommandsChanged(target_ as AnalyticsListener.EventTime, commands)
            }
            9 -> {
                val attributes = payload_ as AudioAttributes
                listener.onAudioAttributesChanged(target_ as AnalyticsListener.EventTime, attributes)
            }
            10 -> {
                val metadata = payload_ as Metadata
                listener.onMetadata(target_ as AnalyticsListener.EventTime, metadata)
            }
            11 -> {
                val tracks = payload_ as Tracks
                listener.onTracksChanged(target_ as AnalyticsListener.EventTime, tracks)
            }
            12 -> {
                val list = payload_ as List<androidx.media3.common.text.Cue>
                listener.onCues(target_ as AnalyticsListener.EventTime, list)
            }
            13 -> {
                val deviceInfo = payload_ as DeviceInfo
                listener.onDeviceInfoChanged(target_ as AnalyticsListener.EventTime, deviceInfo)
            }
            14 -> {
                val videoSize = payload_ as VideoSize
                listener.onVideoSizeChanged(target_ as AnalyticsListener.EventTime, videoSize)
            }
            15 -> {
                val cueGroup = payload_ as CueGroup
                listener.onCues(target_ as AnalyticsListener.EventTime, cueGroup)
            }
            else -> {
                val parameters = payload_ as TrackSelectionParameters
                listener.onTrackSelectionParametersChanged(target_ as AnalyticsListener.EventTime, parameters)
            }
        }
    }

    /**
     * The map holds a granted flag for each requested permission. Both branches act only on
     * whether any permission came back denied.
     */
    override fun onActivityResult(o: Map<String, Boolean>) {
        val permissions = o
        when (kind_) {
            22 -> {
                // Collects the denied entries in request order, so for {a=true, b=false} it holds
                // only b.
                val permissionsDenied = LinkedHashMap<String, Boolean>()
                for (entry in permissions.entries) {
                    if (!entry.value) {
                        permissionsDenied.put(entry.key, entry.value)
                    }
                }
                val deniedPermissions = target_ as ListingFragment
                // With nothing denied, the list and selection are cleared before reloading, and
                // the observer is bound to the view lifecycle so it is dropped when the view is
                // destroyed.
                if (permissionsDenied.keys.isEmpty()) {
                    for (permission in permissions.keys) {
                        deniedPermissions.recordingsList.clear()
                        deniedPermissions.checkedItems.clear()
                        deniedPermissions.listViewModel.loadRecordings()
                        deniedPermissions.listViewModel.getRecordedFiles().observe(deniedPermissions.viewLifecycleOwner) { recordings ->
                            deniedPermissions.showRecordings(recordings)
                        }
                    }
                } else {
                    val context = payload_ as FragmentActivity
                    // Android shows a rationale only while it may still prompt again, so that case
                    // gets just a toast. Otherwise the user is sent to the app's settings page to
                    // grant the permission by hand.
                    if (permissionsDenied.keys.stream().anyMatch { e: String -> deniedPermissions.shouldShowRequestPermissionRationale(e) }) {
                        deniedPermissions.setEmptyState(false)
                        Toast.makeText(context, deniedPermissions.getString(StringIds.permission_denied), Toast.LENGTH_LONG).show()
                        return
                    }
                    deniedPermissions.setEmptyState(false)
                    // The package: URI built from the activity's package name opens this app's own
                    // details page.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.setData(uri)
                    deniedPermissions.startActivity(intent)
                }
            }

            else -> {
                val permissionsDenied = LinkedHashMap<String, Boolean>()
                for (entry in permissions.entries) {
                    if (!entry.value) {
                        permissionsDenied.put(entry.key, entry.value)
                    }
                }
                val currentFragment = target_ as FragmentActivity
                val binding = payload_ as RecodeFragment
                if (permissionsDenied.keys.isEmpty()) {
                    // Toggles recording once, however many permissions were granted.
                    for (permission in permissions.keys.take(1)) {
                        // The service connection sets playbackService on bind and clears it on
                        // unbind, so a non-null service means the service is bound.
                        if (binding.viewModel.playbackService != null) {
                            val service = binding.viewModel.playbackService
                            // A bound but idle service starts recording. A bound service that is
                            // already recording falls through to the stop path below.
                            if (service != null && !service.isRecording) {
                                // A recorder that fails to start leaves the screen idle.
                                if (binding.viewModel.playbackService?.startRecording() != true) continue
                                // After a successful start, the visualizer resumes, the flag is
                                // set and the button switches to the stop icon before the timer
                                // runs.
                                binding.binding.dBvisualizer.setPause(false)
                                binding.viewModel.playbackService?.isRecording = true
                                Glide.with(currentFragment).load(DrawableRes.stop_recode).into(binding.binding.micButton)
                                binding.startTimer()
                                continue
                            }
                            // Stopping clears the flag, restores the mic icon and stops the timer.
                            binding.viewModel.playbackService?.stopRecording()
                            // The recordings page reloads to show the new file.
                            binding.viewModel.refreshRequested.value = true
                            binding.viewModel.playbackService?.isRecording = false
                            Glide.with(currentFragment).load(DrawableRes.recode_mic).into(binding.binding.micButton)
                            binding.stopTimer()
                            binding.binding.dBvisualizer.setPause(false)
                        }
                    }
                } else {
                    // As in the listing branch, a pending rationale gets only a toast. Otherwise
                    // the shared permission dialog opens with a callback tied to this fragment.
                    if (permissionsDenied.keys.stream().anyMatch { e: String -> binding.shouldShowRequestPermissionRationale(e) }) {
                        Toast.makeText(currentFragment, binding.getString(StringIds.permission_denied), Toast.LENGTH_LONG).show()
                        return
                    }
                    permisonStatus.showPermissionDialog(binding, RecodeFragmentCallbacks(binding, 4))
                }
            }
        }
    }
}

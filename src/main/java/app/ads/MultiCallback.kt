package app.ads

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bumptech.glide.Glide
import app.ads.manager.BaseAdProvider
import app.analytics.AdType
import app.ids.DrawableRes
import app.ids.StringIds
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.ListingFragment
import com.example.voicewali.waliUserInterface.fragments.vioiceRecoder.RecodeFragment
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * One class serving many callback interfaces; kind_ picks the branch, and target_ and payload_ are
 * cast to whatever that branch expects, so a wrong pairing throws ClassCastException.
 */
class MultiCallback(val kind_: Int, val target_: Any?, val payload_: Any?) : O1.g_2<SQLiteDatabase, Any?>, CallbackToFutureAdapter.Resolver<Any?>, OnPaidEventListener, ListenerSet.Event<AnalyticsListener>, ListenerSet.IterationFinishedEvent<AnalyticsListener>, P1.b_2<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, Continuation<Any?, Any?>, ActivityResultCallback<Map<String, Boolean>> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // target_ must be a Deferred; payload_ is returned as the future's debug tag.
        val deferred = target_ as Deferred<*>
        // Forward the outcome of the deferred to the future's completer
        deferred.invokeOnCompletion { cause ->
            if (cause == null) {
                // getCompleted is safe here because a null cause means the deferred finished
                // normally.
                completer.set(deferred.getCompleted())
            } else if (cause is CancellationException) {
                // Cancellation maps to a cancelled future rather than a failed one, so callers see
                // isCancelled.
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        }
        return payload_
    }

    /**
     * Kind 3 runs a cleanup statement and purges events that hit the retry limit; every other kind
     * loads a batch of events plus their metadata.
     */
    override fun apply(db: SQLiteDatabase): Any? {
        when (kind_) {
            3 -> {
                val helper_ = target_ as O1.i_2
                val query_ = payload_ as String?
                db.compileStatement(query_).execute()
                run {
                    // Counts are taken before the delete below, so each transport's dropped events
                    // get reported as MAX_RETRIES_REACHED.
                    val c = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null)
                    try {
                        while (c.moveToNext()) {
                            val count = c.getInt(0)
                            val backendName = c.getString(1)
                            helper_.s(count.toLong(), K1.c_2.MAX_RETRIES_REACHED, backendName)
                        }
                    } finally {
                        c.close()
                    }
                }
                // Must use the same threshold of 16 as the count query, or reported and deleted
                // rows would differ.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
        }
        val helper = target_ as O1.i_2
        val d = helper.d
        val unbatchedMaxNumEventsToRead = d.b
        val request = payload_ as H1.k_2
        val ret = helper.r(db, request, unbatchedMaxNumEventsToRead)
        // After the requested priority, other priorities top up the batch until d.b events are
        // loaded; e.g. with d.b = 10 and 7 loaded, the next priority may add at most 3.
        for (priority in E1.d.values()) {
            if (priority == request.c) {
                continue
            }
            val k = ret.size
            val limit = d.b - k
            // Stop once the cap is reached; no more queries are made.
            if (limit <= 0) {
                break
            }
            val toAddRequest = request.b(priority)
            val toAdd = helper.r(db, toAddRequest, limit)
            ret.addAll(toAdd)
        }
        val eventIdToMetadata = HashMap<Long, MutableSet<O1.h_2>>()
        // Builds "event_id IN (1,2,3)"; ids are longs, so appending them directly cannot inject
        // text. With no events this yields "event_id IN ()".
        val metadataQueryBuilder = StringBuilder("event_id IN (")
        run {
            var i = 0
            while (i < ret.size) {
                val eventId = ret[i].a
                metadataQueryBuilder.append(eventId)
                if (i < ret.size - 1) {
                    metadataQueryBuilder.append(',')
                }
                i++
            }
        }
        metadataQueryBuilder.append(')')
        val metadataCursor = db.query("event_metadata", arrayOf("event_id", "name", "value"), metadataQueryBuilder.toString(), null, null, null, null)
        try {
            while (metadataCursor.moveToNext()) {
                val eventId = metadataCursor.getLong(0)
                // Events can have several metadata rows, so rows are grouped into one set per id.
                if (!eventIdToMetadata.containsKey(eventId)) {
                    eventIdToMetadata.put(eventId, HashSet<O1.h_2>())
                }
                eventIdToMetadata.get(eventId)!!.add(O1.h_2(metadataCursor.getString(1), metadataCursor.getString(2)))
            }
        } finally {
            metadataCursor.close()
        }
        // Each event with metadata is replaced in place by a rebuilt copy, keeping list order.
        val i = ret.listIterator()
        while (i.hasNext()) {
            val event = i.next()
            // Events without metadata rows stay unchanged.
            if (!eventIdToMetadata.containsKey(event.a)) {
                continue
            }
            val builder = event.c.c()
            val eventId = event.a
            for (metadata in eventIdToMetadata.get(eventId)!!) {
                builder.a(metadata.a, metadata.b)
            }
            val newEvent = builder.b()
            i.set(O1.b_2(eventId, event.b, newEvent))
        }
        return ret
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kind 1 deletes the given events by id; every other kind reports per-key counts as
        // INVALID_PAYLOD.
        when (kind_) {
            1 -> {
                val callable = target_ as N1.l_2
                val store = callable.c as O1.i_2
                val events = payload_ as Iterable<O1.b_2>
                // Skips the statement for an empty batch, which would otherwise produce an empty
                // IN list.
                if (events.iterator().hasNext()) {
                    val s = "DELETE FROM events WHERE _id in " + O1.i_2.u(events)
                    store.h().compileStatement(s).execute()
                }
                return null
            }
        }
        val callable = target_ as N1.l_2
        val values = payload_ as HashMap<String, Int>
        for (entry in values.entries) {
            (callable.i as O1.i_2).s(entry.value.toLong(), K1.c_2.INVALID_PAYLOD, entry.key)
        }
        return null
    }

    override fun onPaidEvent(p0: AdValue) {
        val adView = payload_ as AdView
        val adUnit = adView.adUnitId
        val currencyCode = p0.currencyCode
        // AdValue is in micros; 1,500,000 micros becomes 1.5 in the given currency.
        val value = p0.valueMicros / 1000000.0
        // Only a medium-rectangle size counts as MREC; every other size is logged as a banner.
        val adType = if (adView.adSize == AdSize.MEDIUM_RECTANGLE) AdType.MREC else AdType.BANNER
        BaseAdProvider.logAdImpression(adUnit, currencyCode, value, adType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: AnalyticsListener) {
        // Each kind forwards one event type to the collector; any unlisted kind falls through to
        // track-selection parameters.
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

    override fun invoke(listener: AnalyticsListener, event: FlagSet) {
        val player = payload_ as Player
        DefaultAnalyticsCollector.z(target_ as DefaultAnalyticsCollector, player, listener, event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kinds 19 and 20 chain fetch steps; any other kind continues the realtime client with the
        // payload task.
        when (kind_) {
            19 -> {
                val date = payload_ as Date?
                return ConfigFetchHandler.c(target_ as ConfigFetchHandler, date, task)
            }
            20 -> {
                val customHeaders = payload_ as HashMap<String, String>?
                return ConfigFetchHandler.d(target_ as ConfigFetchHandler, customHeaders, task)
            }
        }
        val connection = target_ as ConfigRealtimeHttpClient
        val activeRetryConfigs = payload_ as Task<Any?>
        return ConfigRealtimeHttpClient.a(connection, activeRetryConfigs, task)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(groupIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<Nothing> {
        // Kind 17 passes an int array of preferences; any other kind passes an optional string.
        return when (kind_) {
            17 -> {
                val params = target_ as DefaultTrackSelector.Parameters
                DefaultTrackSelector.d(params, payload_ as IntArray, groupIndex, trackGroup, formatSupport)
            }
            else -> {
                val params = target_ as DefaultTrackSelector.Parameters
                DefaultTrackSelector.b(params, payload_ as String?, groupIndex, trackGroup, formatSupport)
            }
        } as List<Nothing>
    }

    /**
     * Kind 22 serves the recordings list; any other kind serves the recorder screen.
     */
    override fun onActivityResult(o: Map<String, Boolean>) {
        val permissions = o
        when (kind_) {
            22 -> {
                // Only entries with a false grant are kept, in request order.
                val permissionsDenied = LinkedHashMap<String, Boolean>()
                for (entry in permissions.entries) {
                    if (!entry.value) {
                        permissionsDenied.put(entry.key, entry.value)
                    }
                }
                val deniedPermissions = target_ as ListingFragment
                // With everything granted, the list is reloaded and observed; the loop repeats
                // this once per permission in the request.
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
                    // If the system will still show a rationale, a toast is enough; otherwise the
                    // user must grant access from the app's settings screen.
                    if (permissionsDenied.keys.stream().anyMatch { e: String -> deniedPermissions.shouldShowRequestPermissionRationale(e) }) {
                        deniedPermissions.setEmptyState(false)
                        Toast.makeText(context, deniedPermissions.getString(StringIds.permission_denied), Toast.LENGTH_LONG).show()
                        return
                    }
                    deniedPermissions.setEmptyState(false)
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
                    // Toggles recording once per granted permission, so an even count of
                    // permissions cancels out.
                    for (permission in permissions.keys) {
                        // The service connection sets playbackService on bind and clears it on
                        // unbind, so a non-null service means the service is bound.
                        if (binding.viewModel.playbackService != null) {
                            val service = binding.viewModel.playbackService
                            // Starting is done only when the service exists and is idle; otherwise
                            // the bound service is stopped.
                            if (service != null && !service.isRecording) {
                                binding.viewModel.playbackService?.startRecording()
                                binding.binding.dBvisualizer.setPause(false)
                                binding.viewModel.playbackService?.isRecording = true
                                Glide.with(currentFragment).load(DrawableRes.stop_recode).into(binding.binding.micButton)
                                binding.startTimer()
                                // Skips the stop branch after starting.
                                continue
                            }
                            binding.viewModel.playbackService?.stopRecording()
                            binding.viewModel.playbackService?.isRecording = false
                            Glide.with(currentFragment).load(DrawableRes.recode_mic).into(binding.binding.micButton)
                            binding.stopTimer()
                            binding.binding.dBvisualizer.setPause(false)
                        }
                    }
                } else {
                    // When no rationale can be shown, the app's own permission dialog is opened
                    // instead of a toast.
                    if (permissionsDenied.keys.stream().anyMatch { e: String -> binding.shouldShowRequestPermissionRationale(e) }) {
                        Toast.makeText(currentFragment, binding.getString(StringIds.permission_denied), Toast.LENGTH_LONG).show()
                        return
                    }
                    permisonStatus.showPermissionDialog(binding, AdmobCallback(binding, 4))
                }
            }
        }
    }
}

/*
 * One class serves five callback interfaces. kind_ chooses the behaviour inside each method, and
 * target_ and payload_ are cast to whatever that kind needs. apply works on the events and
 * event_metadata tables, execute deletes or reports events, invoke hands an analytics event to
 * DefaultAnalyticsCollector, then continues Remote Config tasks, and create builds track info
 * lists for DefaultTrackSelector. Any kind not matched in a method falls to that method's default
 * branch, and a mismatched cast throws ClassCastException.
 */
package app.ads

import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.FlagSet
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

// Library kinds of MultiCallback (R8-merged Firebase datatransport, Remote Config and media3 internals); not the project's code.
internal class MultiCallbackLibraryKinds(val kind_: Int, val target_: Any?, val payload_: Any?) : O1.g_2<SQLiteDatabase, Any?>, ListenerSet.IterationFinishedEvent<AnalyticsListener>, P1.b_2<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, Continuation<Any?, Any?> {
    /**
     * Kind 3 runs a cleanup statement and purges events that hit the retry limit; every other kind
     * loads a batch of events plus their metadata.
     */
    override fun apply(db: SQLiteDatabase): Any? {
        // Only kind 3 returns early, with null; every other kind falls through to loading a batch
        // and returns that batch.
        when (kind_) {
            3 -> {
                val helper_ = target_ as O1.i_2
                // The given statement runs first, so the count and the delete below see its
                // effect.
                val query_ = payload_ as String?
                db.compileStatement(query_).execute()
                run {
                    // Counts are taken before the delete below, so each transport's dropped events
                    // get reported as MAX_RETRIES_REACHED.
                    val c = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null)
                    // The finally block closes the cursor even if s throws.
                    try {
                        while (c.moveToNext()) {
                            // Column 0 is COUNT(*) and column 1 is transport_name, following the
                            // SELECT's order.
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
        // The first read uses the request as given, with d.b as its limit; ret must be mutable
        // because reads for later priorities are appended to it.
        val ret = helper.r(db, request, unbatchedMaxNumEventsToRead)
        // After the requested priority, other priorities top up the batch until d.b events are
        // loaded; e.g. with d.b = 10 and 7 loaded, the next priority may add at most 3.
        for (priority in E1.d.values()) {
            // The requested priority was already read above, so reading it again would duplicate
            // its events.
            if (priority == request.c) {
                continue
            }
            val k = ret.size
            val limit = d.b - k
            // Stop once the cap is reached; no more queries are made.
            if (limit <= 0) {
                break
            }
            // Each extra read uses the request returned by request.b for this priority and passes
            // limit, the room left in the batch.
            val toAddRequest = request.b(priority)
            val toAdd = helper.r(db, toAddRequest, limit)
            ret.addAll(toAdd)
        }
        // Keys are event ids, and each value gathers the name and value pairs from that event's
        // metadata rows.
        val eventIdToMetadata = HashMap<Long, MutableSet<O1.h_2>>()
        // Builds "event_id IN (1,2,3)"; ids are longs, so appending them directly cannot inject
        // text. With no events this yields "event_id IN ()".
        val metadataQueryBuilder = StringBuilder("event_id IN (")
        run {
            var i = 0
            while (i < ret.size) {
                val eventId = ret[i].a
                metadataQueryBuilder.append(eventId)
                // Commas go only between ids, so ids 4, 9 and 12 give event_id IN (4,9,12).
                if (i < ret.size - 1) {
                    metadataQueryBuilder.append(',')
                }
                i++
            }
        }
        metadataQueryBuilder.append(')')
        // The selection has no arguments; the column order event_id, name, value matches the reads
        // below at indexes 0, 1 and 2.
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
            // The copy starts from event.c through c(), receives each name and value through a,
            // and is finished by b().
            val builder = event.c.c()
            val eventId = event.a
            for (metadata in eventIdToMetadata.get(eventId)!!) {
                builder.a(metadata.a, metadata.b)
            }
            val newEvent = builder.b()
            // The replacement keeps the event id and event.b and swaps in only the rebuilt part.
            i.set(O1.b_2(eventId, event.b, newEvent))
        }
        // Events of the requested priority come first, followed by those of the other priorities
        // in E1.d order.
        return ret
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kind 1 deletes the given events by id; every other kind reports per-key counts as
        // INVALID_PAYLOD.
        when (kind_) {
            // Here target_ is a callable and payload_ holds the events to delete.
            1 -> {
                val callable = target_ as N1.l_2
                val store = callable.c as O1.i_2
                val events = payload_ as Iterable<O1.b_2>
                // Skips the statement for an empty batch, which would otherwise produce an empty
                // IN list.
                if (events.iterator().hasNext()) {
                    // The id list text comes from u, and the statement runs on whatever store.h()
                    // returns.
                    val s = "DELETE FROM events WHERE _id in " + O1.i_2.u(events)
                    store.h().compileStatement(s).execute()
                }
                return null
            }
        }
        val callable = target_ as N1.l_2
        // Each map entry is reported once: an entry with key k and value 2 calls s with 2L,
        // INVALID_PAYLOD and k. An empty map reports nothing.
        val values = payload_ as HashMap<String, Int>
        for (entry in values.entries) {
            (callable.i as O1.i_2).s(entry.value.toLong(), K1.c_2.INVALID_PAYLOD, entry.key)
        }
        return null
    }

    override fun invoke(listener: AnalyticsListener, event: FlagSet) {
        // payload_ is the player and target_ is the collector; the listener and the event flags
        // pass straight to the static z.
        val player = payload_ as Player
        DefaultAnalyticsCollector.z(target_ as DefaultAnalyticsCollector, player, listener, event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kinds 19 and 20 chain fetch steps; any other kind continues the realtime client with the
        // payload task.
        when (kind_) {
            // A null date is passed on as it is.
            19 -> {
                val date = payload_ as Date?
                return ConfigFetchHandler.c(target_ as ConfigFetchHandler, date, task)
            }
            20 -> {
                val customHeaders = payload_ as HashMap<String, String>?
                return ConfigFetchHandler.d(target_ as ConfigFetchHandler, customHeaders, task)
            }
        }
        // The default kind pairs the client in target_ with the task in payload_ and passes the
        // completed task as the third argument.
        val connection = target_ as ConfigRealtimeHttpClient
        val activeRetryConfigs = payload_ as Task<Any?>
        return ConfigRealtimeHttpClient.a(connection, activeRetryConfigs, task)
    }

    /**
     * The unchecked cast to List<Nothing> is erased at runtime, so the list the selector returns
     * is not checked element by element.
     */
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

}

/*
 * Bundles several callbacks behind one class. Its behavior is picked by kind and three untyped
 * inputs, each cast to the type its entry point needs, so a mismatched input throws
 * ClassCastException. In apply, kind 2 turns event rows into StoredLogEvent objects, and kind 3
 * writes one event with its context, payload chunks and metadata. All other kinds build the
 * dropped-events snapshot. execute stores an event by running a kind-3 NativeAdLoadedListener
 * inside a store transaction, then schedules the event's context. accept, onSuccess and then only
 * forward their inputs and argument, in a fixed order, to other code.
 */
package app.analytics

import eventstore.SQLiteEventStore
import eventstore.EventStoreAccessor
import eventstore.StoredLogEvent
import eventstore.GlobalStateReader
import eventstore.EventStoreConfig
import encoding.EncodingName
import transport.TransportEventBuilder
import transport.TransportEvent
import transport.TransportContext
import transport.EventPayload
import metrics.LogEventDropReason
import metrics.DroppedEventRecord
import metrics.DroppedEventsGroup
import metrics.StorageStats
import metrics.StorageStatsHolder
import metrics.GlobalLogEventState
import metrics.LogEventDroppedSnapshot
import scheduling.EventSendRequest
import priority.PriorityMapper
import synchronization.GuardedSection
import app.concurrent.EventCollectionAccumulator
import logging.AppLog
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

// Library kinds of NativeAdLoadedListener (R8-merged Firebase datatransport event store, media3, Remote Config and Crashlytics internals); not the project's code.
internal class NativeAdLoadedListenerLibraryKinds(
    val input1: Any?,
    val input2: Any?,
    val input3: Any?,
    val kind: Int
) : GuardedSection<Any?>,
    EventStoreAccessor<Any?, Any?>,
    Consumer<Any?>,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?> {
    /**
     * The three inputs come first and the consumed value last, in the order the callee's
     * parameters fix; each cast must match.
     */
    override fun accept(t: Any?) {
        MediaSourceEventListener.EventDispatcher.c(
            input1 as MediaSourceEventListener.EventDispatcher,
            input2 as MediaSource.MediaPeriodId,
            input3 as MediaLoadData, t as MediaSourceEventListener
        )
    }

    /**
     * Kind 2 reads event rows into the list in input2. Kind 3 stores one event and returns its row
     * id, or -1. Every other kind builds a LogEventDroppedSnapshot.
     */
    override fun apply(input: Any?): Any? {
        // The branch is chosen by kind, and the expected input differs per branch: a Cursor for
        // kind 2 and the default branch, a SQLiteDatabase for kind 3.
        return when (kind) {
            2 -> {
                // Columns are read by position: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous
                // id, 10 and 11 experiment ids. The query feeding this cursor must keep that
                // order.
                val cursor = input as Cursor
                // In this branch the store is used only for its database handle, to fetch chunked
                // payloads.
                val sQLiteEventStore = input1 as SQLiteEventStore
                while (cursor.moveToNext()) {
                    // The row id serves twice: as the key for the event_payloads lookup and as the
                    // id of the resulting StoredLogEvent.
                    val eventId = cursor.getLong(0)
                    // Any nonzero value in column 7 counts as inline, matching the boolean that
                    // kind 3 writes.
                    val isInline = cursor.getInt(7) != 0
                    val eventBuilder = TransportEventBuilder()
                    // Metadata starts as an empty map, and this read does not fill it from
                    // event_metadata.
                    eventBuilder.metadata = HashMap()
                    // A null transport name aborts the whole read. Events already added to the
                    // list stay there.
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    eventBuilder.transportName = transportName
                    eventBuilder.timestampMs = cursor.getLong(2)
                    eventBuilder.uptimeMs = cursor.getLong(3)
                    if (isInline) {
                        val encoding = cursor.getString(4)
                        // A null encoding column falls back to SQLiteEventStore.DEFAULT_ENCODING.
                        val encodingName =
                            if (encoding == null) SQLiteEventStore.DEFAULT_ENCODING else EncodingName(encoding)
                        // An inline payload is the whole blob from column 5, with no chunk lookup.
                        val bytes = cursor.getBlob(5)
                        eventBuilder.payload = EventPayload(encodingName, bytes)
                    } else {
                        // The encoding is resolved the same way as for inline rows; only the
                        // source of the bytes differs.
                        val encoding = cursor.getString(4)
                        val encodingName =
                            if (encoding == null) SQLiteEventStore.DEFAULT_ENCODING else EncodingName(encoding)
                        // The payload is stored in chunks, ordered by sequence number
                        val payloadCursor = sQLiteEventStore.getDb().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Two passes: first sum the chunk sizes, then copy each chunk at the
                        // running offset. For example, chunks of 3 and 2 bytes give a 5-byte
                        // array, with the second chunk at offset 3. With no chunk rows the payload
                        // is an empty array.
                        val bytes = try {
                            val lst = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val raw = payloadCursor.getBlob(0)
                                lst.add(raw)
                                totalSize += raw.size
                            }
                            val joined = ByteArray(totalSize)
                            var startPosition = 0
                            for (i in 0 until lst.size) {
                                val nxt = lst[i]
                                // Each chunk is copied whole at the running offset. The offsets
                                // end exactly at totalSize because both passes walk the same list.
                                System.arraycopy(nxt, 0, joined, startPosition, nxt.size)
                                startPosition += nxt.size
                            }
                            joined
                        } finally {
                            // Only this chunk cursor is closed here; the outer event cursor stays
                            // open for the caller.
                            payloadCursor.close()
                        }
                        eventBuilder.payload = EventPayload(encodingName, bytes)
                    }
                    // NULL optional columns are left unset on the builder rather than written as
                    // defaults.
                    if (!cursor.isNull(6)) {
                        eventBuilder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        eventBuilder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        eventBuilder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        eventBuilder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        eventBuilder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    // Every event from this cursor gets the same TransportContext, taken from
                    // input3.
                    val event = eventBuilder.build()
                    (input2 as ArrayList<StoredLogEvent>).add(
                        StoredLogEvent(
                            eventId,
                            input3 as TransportContext, event
                        )
                    )
                }
                // Results are returned through the list in input2, not through the return value.
                null
            }
            3 -> {
                // Rows are written through this database handle, while the size check reads
                // through the store's own getDb handle.
                val database = input as SQLiteDatabase
                val sQLiteEventStore2 = input1 as SQLiteEventStore
                // Database size in bytes is page_size times page_count. For example, 4096 × 100 =
                // 409600.
                val simpleQueryForLong =
                    sQLiteEventStore2.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val dbSize = sQLiteEventStore2.getDb()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong
                // The store's config gives both the size ceiling checked here and the per-row blob
                // limit used for chunking below.
                val configChecks = sQLiteEventStore2.config
                val maxStorageSize = configChecks.maxStorageSizeInBytes
                val transportEvent = input2 as TransportEvent
                val transportName: String = transportEvent.transportName
                // At or above the limit the event is not written. One drop is recorded as
                // CACHE_FULL, and -1 is returned in place of a row id.
                if (dbSize >= maxStorageSize) {
                    sQLiteEventStore2.recordLogEventDropped(1L, LogEventDropReason.CACHE_FULL, transportName)
                    -1L
                } else {
                    val context = input3 as TransportContext
                    // An existing context row is reused. Otherwise a new one is inserted with
                    // next_request_ms 0 and extras Base64-encoded with default flags.
                    val l = SQLiteEventStore.getTransportContextId(database, context)
                    // When getTransportContextId gives null, the run block inserts a context row,
                    // and the row id returned by insert becomes contextId.
                    val contextId = l ?: run {
                        val cv4 = ContentValues()
                        cv4.put("backend_name", context.backendName)
                        cv4.put("priority", PriorityMapper.toInt(context.priority))
                        cv4.put("next_request_ms", 0)
                        val extras = context.extras
                        if (extras != null) {
                            // Base64 flag 0 is DEFAULT, which wraps lines every 76 characters.
                            // When extras is null, the column is not set at all.
                            cv4.put("extras", Base64.encodeToString(extras, 0))
                        }
                        database.insert("transport_contexts", null, cv4)
                    }
                    val e1 = transportEvent.payload
                    val b = e1.bytes
                    val numBytes = b.size
                    val maxBlobSize = configChecks.maxBlobSizePerRow
                    // A payload exactly maxBlobSize long is still stored inline. A larger one
                    // leaves the inline payload column empty.
                    val isInlined = numBytes <= maxBlobSize
                    val cv5 = ContentValues()
                    cv5.put("context_id", contextId)
                    cv5.put("transport_name", transportName)
                    cv5.put("timestamp_ms", transportEvent.timestampMs)
                    cv5.put("uptime_ms", transportEvent.uptimeMs)
                    // The encoding name written here is what kind 2 wraps back into an
                    // EncodingName; a NULL column there falls back to the default.
                    cv5.put("payload_encoding", e1.encoding.name)
                    cv5.put("code", transportEvent.code)
                    cv5.put("num_attempts", 0)
                    // The boolean is stored as 1 or 0, and the read side treats any nonzero value
                    // as inline.
                    cv5.put("inline", isInlined)
                    cv5.put("payload", if (isInlined) b else ByteArray(0))
                    cv5.put("product_id", transportEvent.productId)
                    cv5.put("pseudonymous_id", transportEvent.pseudonymousId)
                    cv5.put("experiment_ids_clear_blob", transportEvent.experimentIdsClear)
                    cv5.put("experiment_ids_encrypted_blob", transportEvent.experimentIdsEncrypted)
                    // The new events row id is the branch result and the key for every chunk and
                    // metadata row written below.
                    val eventId = database.insert("events", null, cv5)
                    if (!isInlined) {
                        // Payloads larger than a row allows are split into event_payloads chunks
                        val a = Math.ceil(b.size.toDouble() / maxBlobSize).toInt()
                        for (i in 1..a) {
                            // Chunk i covers bytes from (i - 1) × maxBlobSize up to min(i ×
                            // maxBlobSize, size). With 10 bytes and a limit of 4, the chunks are
                            // 0..4, 4..8 and 8..10, so the last one holds 2 bytes.
                            val v = Arrays.copyOfRange(b, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, b.size))
                            val cvvv3 = ContentValues()
                            cvvv3.put("event_id", eventId)
                            // Sequence numbers start at 1 and rise with the offset, which is the
                            // order kind 2 sorts by when joining.
                            cvvv3.put("sequence_num", i)
                            cvvv3.put("bytes", v)
                            database.insert("event_payloads", null, cvvv3)
                        }
                    }
                    // One event_metadata row per metadata entry, all keyed by the new event id.
                    for (entry in Collections.unmodifiableMap(transportEvent.metadata).entries) {
                        val cv6 = ContentValues()
                        cv6.put("event_id", eventId)
                        cv6.put("name", entry.key)
                        cv6.put("value", entry.value)
                        database.insert("event_metadata", null, cv6)
                    }
                    eventId
                }
            }
            else -> {
                // Columns are: 0 log source, 1 reason code, 2 dropped count. Codes 1 to 6 map to
                // named reasons. 0 and any other value become REASON_UNKNOWN, and only the
                // unmatched values are logged.
                val cursor = input as Cursor
                // The store supplies the clock, the database handle and the namespace provider
                // used after the rows are grouped.
                val sQLiteEventStore = input1 as SQLiteEventStore
                // input2 is the map that groups records by log source. It is filled here and then
                // copied into the accumulator.
                val hashMap = input2 as HashMap<String, MutableList<DroppedEventRecord>>
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    var reason2: LogEventDropReason = LogEventDropReason.REASON_UNKNOWN
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason2 = LogEventDropReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason2 = LogEventDropReason.CACHE_FULL
                        } else if (reasonCode == 3) {
                            reason2 = LogEventDropReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason2 = LogEventDropReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason2 = LogEventDropReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason2 = LogEventDropReason.SERVER_ERROR
                        } else AppLog.warn(
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            reasonCode
                        )
                    }
                    // Records are grouped per log source in cursor order. Groups come out in
                    // HashMap iteration order, which is not stable.
                    val l = cursor.getLong(2)
                    // The first row for a source creates its list and later rows append to it. For
                    // example, rows with codes 2 and 6 for one source give two records in that
                    // order.
                    if (!hashMap.containsKey(string)) {
                        hashMap[string] = ArrayList()
                    }
                    hashMap[string]!!.add(DroppedEventRecord(l, reason2))
                }
                // input3 collects the snapshot's four parts: first the global state, second the
                // group list, third the storage stats and fourth the namespace.
                val eventCollectionAccumulator = input3 as EventCollectionAccumulator
                for (entry in hashMap.entries) {
                    (eventCollectionAccumulator.second as ArrayList<DroppedEventsGroup>).add(
                        DroppedEventsGroup(entry.key, Collections.unmodifiableList(entry.value))
                    )
                }
                // The current time is taken once, before the query, and handed to
                // GlobalStateReader.
                val now = sQLiteEventStore.clock.getTime()
                val db = sQLiteEventStore.getDb()
                // The state read runs in its own transaction on the store's handle, separate from
                // the grouping above.
                db.beginTransaction()
                val globalLogEventState = try {
                    val state = SQLiteEventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            arrayOf<String>()
                        ),
                        GlobalStateReader(now)
                    ) as GlobalLogEventState
                    // Marked successful only after the read returns. endTransaction in finally
                    // always closes the transaction.
                    db.setTransactionSuccessful()
                    state
                } finally {
                    db.endTransaction()
                }
                eventCollectionAccumulator.first = globalLogEventState
                val simpleQueryForLong =
                    sQLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // The size is again page_size times page_count, computed the same way as in kind
                // 3.
                val size = sQLiteEventStore.getDb()
                    .compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong
                // The limit reported here comes from EventStoreConfig.DEFAULT, not from the
                // store's own config used when storing events.
                val maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes
                val storageStats = StorageStats(size, maxStorageSize)
                eventCollectionAccumulator.third = StorageStatsHolder(storageStats)
                // The namespace provider's value must be a String, or the cast throws.
                eventCollectionAccumulator.fourth = sQLiteEventStore.appNamespaceProvider.get() as String
                // The snapshot reads its parts back from the accumulator, so all four must be set
                // above. The group list is wrapped read-only.
                LogEventDroppedSnapshot(
                    eventCollectionAccumulator.first as GlobalLogEventState,
                    Collections.unmodifiableList(eventCollectionAccumulator.second as ArrayList<DroppedEventsGroup>),
                    eventCollectionAccumulator.third as StorageStatsHolder,
                    eventCollectionAccumulator.fourth as String
                )
            }
        }
    }

    /**
     * Logs at debug level (3 is Log.DEBUG) only when that tag is loggable, then stores the event,
     * then schedules.
     */
    override fun execute(): Any? {
        // input1 carries both the event store and the scheduler used after storing.
        val m = input1 as EventSendRequest
        val sQLiteEventStore: SQLiteEventStore = m.eventStore as SQLiteEventStore
        val data: TransportContext = input2 as TransportContext
        val obj: TransportEvent = input3 as TransportEvent
        val debTag: String = AppLog.getTag("SQLiteEventStore")
        if (Log.isLoggable(debTag, 3)) {
            Log.d(
                debTag,
                "Storing event with priority=" + data.priority + ", name=" + obj.transportName +
                    " for destination " + data.backendName
            )
        }
        // Input order must match kind 3: store, event, context. If the transaction throws, nothing
        // is scheduled.
        sQLiteEventStore.inTransaction(
            NativeAdLoadedListener(sQLiteEventStore, obj, data, 3)
        ) as Long
        // Scheduling is keyed by the TransportContext alone, with the fixed arguments 1 and false.
        // The row id returned by the transaction is discarded.
        m.scheduler.schedule(
            data,
            1,
            false
        )
        return null
    }

    /**
     * All inputs plus the fetched ConfigContainer go to RolloutsStateSubscriptionsHandler.a.
     */
    override fun onSuccess(p0: Any?) {
        // input2 may be null, since it is cast to a nullable Task; the fetched value must be a
        // ConfigContainer.
        RolloutsStateSubscriptionsHandler.a(
            input1 as RolloutsStateSubscriptionsHandler,
            input2 as Task<Void>?,
            input3 as RolloutsStateSubscriber,
            p0 as ConfigContainer
        )
    }

    /**
     * Kind 13 goes to CrashlyticsTasks.a and kind 14 to FirebaseRemoteConfig.i. Every other kind
     * goes to ConfigRealtimeHttpClient.b.
     */
    override fun then(task: Task<Any?>): Any? {
        // Every branch passes the three inputs and then the finished task, and only the casts
        // differ. The inputs must therefore be built for the same kind that is dispatched.
        return when (kind) {
            13 -> CrashlyticsTasks.a(
                input1 as TaskCompletionSource<*>,
                input2 as AtomicBoolean,
                input3 as CancellationTokenSource,
                task
            )
            14 -> FirebaseRemoteConfig.i(
                input1 as FirebaseRemoteConfig,
                input2 as Task<*>,
                input3 as Task<*>,
                task
            )
            else -> ConfigRealtimeHttpClient.b(
                input1 as ConfigRealtimeHttpClient,
                input2 as Task<*>,
                input3 as Task<*>,
                task
            )
        }
    }
}

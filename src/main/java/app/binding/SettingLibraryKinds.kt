/*
 * One holder whose type and two untyped slots, primary and secondary, decide which behavior
 * applies. The behaviors are collecting spans during text matching, watching an EditText's
 * changes, caching serializers per class, passing requests to an executor, and handing results to
 * a waiting latch. Each constructor fills the slots with the objects that its matching methods
 * later cast them to, so a method expects an instance built by the constructor that belongs with
 * it. The serializer caches fill lazily from a factory kept in primary and handle concurrent
 * callers with double-checked locking or putIfAbsent.
 */
package app.binding

import android.text.Spannable
import android.text.SpannableString
import android.widget.EditText
import config.ModeConfig
import compat.DispatchTask
import executor.VersionExecutor
import request.DispatchRequest
import serialcache.ArgsCache
import serialcache.CacheSlot
import serialcache.SerializerCache
import serialcache.SerializerEntry
import serialcache.TypeKey
import tasks.DeliverTask
import textspan.MetadataSpan
import textspan.SpanCallback
import textspan.SpanMetadata
import app.runner.SpannableText
import textwatch.ChangeWatcherAdapter
import textwatch.EditableFactory
import work.WorkerState
import app.text.autocomplete.TaggedWrapper
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Library kinds of Setting (R8-merged emoji2, emoji2-views-helper, kotlinx.serialization and
// androidx.core internals); not the project's code. They act on Setting's type/primary/secondary.
internal abstract class SettingLibraryKinds : SpanCallback {

    /**
     * type is stored exactly as given, even for values that no method here checks.
     */
    constructor(type: Int) {
        this.type = type
        // Both slots share one config, and type 22 is the only type that gets mode 1 and tag 13.
        when (type) {
            22 -> {
                val config = ModeConfig(1)
                primary = config
                secondary = TaggedWrapper(config, 13)
            }
            else -> {
                val config = ModeConfig(0)
                primary = config
                secondary = TaggedWrapper(config, 6)
            }
        }
    }

    /**
     * Returns true on every path, whether or not a span was added.
     */
    override fun handleMatch(sequence: CharSequence, start: Int, end: Int, metadata: SpanMetadata): Boolean {
        // Matches flagged with bit 4 get no span.
        if ((metadata.flags and 4) > 0) {
            return true
        }
        if ((primary as SpannableText?) == null) {
            // Created on the first match that gets a span. A Spannable input is used as is, while
            // other text is copied into a SpannableString. If no match gets a span, getResult
            // returns null.
            primary = SpannableText(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        // Each accepted match gets its own span over start to end, carrying that match's metadata.
        val span = MetadataSpan(metadata)
        (primary as SpannableText).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Hands back what handleMatch built. primary must therefore be null or a SpannableText when
     * this is called.
     */
    override fun getResult(): Any? {
        return primary as SpannableText?
    }

    /**
     * Wires one watcher both as the text listener and into secondary, then installs the shared
     * editable factory, so the EditText's later editables come from that factory.
     */
    constructor(editText: EditText) {
        type = 2
        primary = editText
        val changeWatcher: ChangeWatcherAdapter
        changeWatcher = ChangeWatcherAdapter(editText)
        secondary = changeWatcher
        editText.addTextChangedListener(changeWatcher)
        // Double-checked on EditableFactory.lock, so one factory instance is shared by every
        // EditText built this way.
        if (EditableFactory.instance == null) {
            synchronized(
                EditableFactory.lock
            ) {
                if (EditableFactory.instance == null) {
                    // The factory is published to instance only after the class lookup has been
                    // tried, so the inner check on a later call finds the lookup already done.
                    val factory = EditableFactory()
                    // The watcher class is optional; a failed lookup is ignored.
                    try {
                        // Passing false loads the class without running its static initializer.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (t: Throwable) {
                    }
                    EditableFactory.instance = factory
                }
            }
        }

        // This must come after the block above, which guarantees the instance is set.
        editText.setEditableFactory(EditableFactory.instance)
    }

    /**
     * Returns the cached serializer for klass and builds it with the factory in primary on first
     * request. Type 11 holds entries softly in per-class slots, and every other type holds them
     * strongly in a map, so map entries live as long as this object.
     */
    fun getSerializer(klass: KClass<*>): KSerializer<*>? {
        return when (type) {
            11 -> {
                val slot = (secondary as SerializerCache).get(klass.java) as CacheSlot
                // This first read takes no lock, and once the entry exists most calls end here.
                var entry: Any? = slot.reference.get()
                if (entry == null) {
                    synchronized(slot) {
                        entry = slot.reference.get()
                        if (entry == null) {
                            // Double-checked under the slot lock, so concurrent callers build at
                            // most one entry per slot. The soft reference can be cleared by the
                            // garbage collector, in which case the entry is built again. A null
                            // serializer is still wrapped, so a null result is cached too and not
                            // recomputed on every call.
                            entry = SerializerEntry((primary as (KClass<*>) -> KSerializer<*>?).invoke(klass))
                            slot.reference = SoftReference(entry)
                        }
                    }
                }
                (entry as SerializerEntry).serializer
            }
            else -> {
                // The map holds entries strongly, so unlike the slot path they are never dropped
                // under memory pressure.
                val cache = secondary as ConcurrentHashMap<Class<*>, Any>
                val key = klass.java
                var entry: Any? = cache[key]
                if (entry == null) {
                    entry = SerializerEntry((primary as (KClass<*>) -> KSerializer<*>?).invoke(klass))
                    // Two threads may both build an entry here. putIfAbsent keeps the first one
                    // stored, so every caller ends up with the same entry and the extra one is
                    // dropped.
                    val previous = cache.putIfAbsent(key, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                (entry as SerializerEntry).serializer
            }
        }
    }

    /**
     * Caches at two levels: an ArgsCache per class, and inside it a map keyed by the type
     * arguments, so the same class with different arguments gets separate results. The outcome is
     * a Result, which tells a failed build apart from a null serializer.
     */
    fun getSerializerWithArgs(klass: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?> {
        return when (type) {
            12 -> {
                val slot = (secondary as SerializerCache).get(klass.java) as CacheSlot
                var entry: Any? = slot.reference.get()
                if (entry == null) {
                    synchronized(slot) {
                        entry = slot.reference.get()
                        if (entry == null) {
                            // Only the empty ArgsCache is created under the lock. Serializers are
                            // built outside it, so two threads can still run the factory for the
                            // same arguments, and putIfAbsent below settles which result stays.
                            entry = ArgsCache()
                            slot.reference = SoftReference(entry)
                        }
                    }
                }
                val cache = entry as ArgsCache
                // A list key compares element by element in order, so arguments (A, B) and (B, A)
                // are cached separately.
                val keys = types.map { TypeKey(it) }
                val serializers = cache.serializers
                var result = serializers[keys]
                if (result == null) {
                    // A throwing factory is captured as a failed Result and cached, so the failure
                    // is returned again without calling the factory again.
                    val created = runCatching {
                        (primary as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(klass, types)
                    }
                    // putIfAbsent returns the value another thread stored first, or null when this
                    // call won. Either way every caller gets the same Result for these type
                    // arguments.
                    result = serializers.putIfAbsent(keys, created) ?: created
                }
                result
            }
            else -> {
                // Follows the same steps as type 12, with a strongly held map of ArgsCache objects
                // in place of soft slots.
                val caches = secondary as ConcurrentHashMap<Class<*>, Any>
                val key = klass.java
                var entry: Any? = caches[key]
                if (entry == null) {
                    // A fresh ArgsCache may lose the putIfAbsent race, in which case the one
                    // already stored is used and this one is dropped.
                    entry = ArgsCache()
                    val previous = caches.putIfAbsent(key, entry)
                    if (previous != null) {
                        entry = previous
                    }
                }
                val cache = entry as ArgsCache
                val keys = types.map { TypeKey(it) }
                val serializers = cache.serializers
                var result = serializers[keys]
                if (result == null) {
                    val created = runCatching {
                        (primary as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(klass, types)
                    }
                    // The first stored Result wins here as well, so concurrent callers for the
                    // same arguments share one answer.
                    result = serializers.putIfAbsent(keys, created) ?: created
                }
                result
            }
        }
    }

    /**
     * Every type except 13, including 11 and any other value, gets the slot cache.
     */
    constructor(type: Int, factory: (KClass<*>) -> KSerializer<*>?) {
        this.type = type
        // getSerializer reads a SerializerCache only for type 11 and treats every other type as
        // the map. A caller must therefore pass 11 or 13 so the slot matches the read path.
        when (type) {
            13 -> {
                primary = factory
                secondary = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                primary = factory
                secondary = SerializerCache()
            }
        }
    }

    /**
     * Every type except 14, including 12 and any other value, gets the slot cache.
     */
    constructor(factory: (KClass<*>, List<KType>) -> KSerializer<*>?, type: Int) {
        this.type = type
        // getSerializerWithArgs reads a SerializerCache only for type 12 and treats every other
        // type as the map. A caller must therefore pass 12 or 14.
        when (type) {
            14 -> {
                primary = factory
                secondary = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                primary = factory
                secondary = SerializerCache()
            }
        }
    }

    /**
     * Hands each request to the executor in secondary as a task that carries the wrapper from
     * primary. Nothing is returned, and how the task runs is left to the executor.
     */
    fun dispatch(dispatchItem: DispatchRequest) {

        val code = dispatchItem.code
        val callback = secondary as VersionExecutor
        val wrapper = primary as TaggedWrapper
        // Code 0 delivers the request's value. Any other code is passed on with the wrapper
        // instead.
        if (code == 0) {
            callback.execute(
                DeliverTask(
                    0x9,
                    wrapper,
                    dispatchItem.value
                )
            )
        } else callback.execute(DispatchTask(code, 2, wrapper))
    }

    /**
     * The results are stored before the latch is counted down, so a thread released from await
     * finds them in place.
     */
    fun setResults(map: HashMap<*, *>) {
        (secondary as WorkerState).results = map
        (primary as CountDownLatch).countDown()
    }
}

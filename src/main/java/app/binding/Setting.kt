package app.binding

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.ui.PlayerView
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.example.voicewali.R

import com.github.chrisbanes.photoview.PhotoView
import com.google.ads.mediation.mintegral.MintegralConstants
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.mbridge.msdk.out.SDKInitStatusListener

import config.ModeConfig
import compat.DispatchTask
import executor.VersionExecutor
import impression.ImpressionOwner
import impression.ImpressionType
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
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

import kotlinx.serialization.KSerializer

import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Multi-purpose holder: "type" selects which role the two slots play.
open class Setting : SpanCallback, OnApplyWindowInsetsListener, SupportSQLiteQuery, SDKInitStatusListener {

    @JvmField
    public var type = 0
    @JvmField
    public var primary: Any? = null
    @JvmField
    public var secondary: Any? = null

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
        val span = MetadataSpan(metadata)
        (primary as SpannableText).setSpan(span, start, end, 33)
        return true
    }

    override fun getResult(): Any? {
        return primary as SpannableText?
    }

    override val sql: String
        get() = primary as String

    override val argCount: Int
        get() = (secondary as Array<Any?>?)?.size ?: 0

    override fun bindTo(program: SupportSQLiteProgram) {
        // With no argument array nothing is bound.
        val args = secondary as Array<Any?>? ?: return
        for (index in args.indices) {
            when (val arg = args[index]) {
                // SQLite parameters are 1-based, so element 0 binds to parameter 1. Floats widen
                // to double and Booleans bind as 1 or 0.
                null -> program.bindNull(index + 1)
                is ByteArray -> program.bindBlob(index + 1, arg)
                is Float -> program.bindDouble(index + 1, arg.toDouble())
                is Double -> program.bindDouble(index + 1, arg)
                is Long -> program.bindLong(index + 1, arg)
                is Int -> program.bindLong(index + 1, arg.toLong())
                is Short -> program.bindLong(index + 1, arg.toLong())
                is Byte -> program.bindLong(index + 1, arg.toLong())
                is String -> program.bindString(index + 1, arg)
                is Boolean -> program.bindLong(index + 1, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index ${index + 1} " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }

    constructor(query: String) : this(query, null)

    constructor(query: String, args: Array<Any?>?) {
        type = 15
        primary = query
        secondary = args
    }

    constructor(
        layout: ConstraintLayout,
        playerView: PlayerView,
        photoView: PhotoView
    ) {
        type = 3
        primary = playerView
        secondary = photoView
    }

    override fun onInitSuccess() {
        // The COPPA flag is true only when the request is explicitly tagged child-directed.
        // Unspecified and false both pass false.
        MintegralMediationAdapter.b.setCoppaStatus(
            primary as Context,
            MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
        )
        (secondary as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInitFail(errorMessage: String?) {
        val error = MintegralConstants.createSdkError(105, errorMessage)
        (secondary as InitializationCompleteCallback).onInitializationFailed(
            error.message
        )
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    // Same as above, but the first value goes to the secondary slot.
    constructor(type: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    constructor(type: Int, flag: Boolean) {
        // Both slots stay null.
        this.type = type
    }

    constructor(secondary: Any?, type: Int) {
        this.type = type
        this.secondary = secondary
    }

    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        type = 19
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        // The size comes from colors, so positions must have at least as many entries; any extra
        // positions are ignored.
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    constructor(start: Int, end: Int) {
        type = 19
        // Two colors are placed at the ends of the range.
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(start: Int, middle: Int, end: Int) {
        type = 19
        // Three colors are evenly spaced at 0, 0.5 and 1.
        primary = intArrayOf(start, middle, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val applied = ViewCompat.onApplyWindowInsets(view, windowInsets)
        if (applied.isConsumed) return applied
        // The same Rect is overwritten on every call, not allocated per call.
        val insets = primary as Rect
        insets.left = applied.systemWindowInsetLeft
        insets.top = applied.systemWindowInsetTop
        insets.right = applied.systemWindowInsetRight
        insets.bottom = applied.systemWindowInsetBottom
        val pager = secondary as ViewPager
        for (i in 0 until pager.childCount) {
            // Every child gets the same insets. The rect keeps the smallest value per side across
            // the parent and all children, e.g. a parent top of 80 with children at 80 and 0 gives
            // 0.
            val childResult = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            insets.left = min(childResult.systemWindowInsetLeft, insets.left)
            insets.top = min(childResult.systemWindowInsetTop, insets.top)
            insets.right = min(childResult.systemWindowInsetRight, insets.right)
            insets.bottom = min(childResult.systemWindowInsetBottom, insets.bottom)
        }
        return applied.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom)
    }

    constructor(context: Context) {
        // A null secondary means the backend metadata has not been read yet.
        type = 0
        secondary = null
        primary = context
    }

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

    constructor(pager: ViewPager) {
        type = 9
        secondary = pager
        primary = Rect()
    }

    fun getSerializer(klass: KClass<*>): KSerializer<*>? {
        return when (type) {
            11 -> {
                val slot = (secondary as SerializerCache).get(klass.java) as CacheSlot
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

    fun getSerializerWithArgs(klass: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?> {
        return when (type) {
            12 -> {
                val slot = (secondary as SerializerCache).get(klass.java) as CacheSlot
                var entry: Any? = slot.reference.get()
                if (entry == null) {
                    synchronized(slot) {
                        entry = slot.reference.get()
                        if (entry == null) {
                            entry = ArgsCache()
                            slot.reference = SoftReference(entry)
                        }
                    }
                }
                val cache = entry as ArgsCache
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
                val caches = secondary as ConcurrentHashMap<Class<*>, Any>
                val key = klass.java
                var entry: Any? = caches[key]
                if (entry == null) {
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
                    result = serializers.putIfAbsent(keys, created) ?: created
                }
                result
            }
        }
    }

    fun createBackend(backendName: String): CctBackendFactory?
    {
        // Query the metadata only the first time for performance reasons.
        if (secondary == null) {
            val context = primary as Context?
            var bundle: BaseBundle? = null
            try {
                val pm = context!!.packageManager
                if (pm == null) {
                    Log.w(
                        "BackendRegistry",
                        "Context has no PackageManager."
                    )
                    bundle = null
                } else {
                    val info = pm.getServiceInfo(
                        ComponentName(
                            context, TransportBackendDiscovery::class.java
                        ),
                        PackageManager.GET_META_DATA
                    )
                    if (info != null) {
                        bundle = info.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val mappedMap: Map<String, String>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                mappedMap = emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    if (value is String && key.startsWith("backend:")) {
                        // For example, the value "cct, cct2," splits into "cct" and " cct2" once
                        // the trailing empty piece is dropped. Trimming then gives "cct" and
                        // "cct2".
                        val names = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (name in names) {
                            val trimmedName = name.trim { it <= ' ' }
                            if (!trimmedName.isEmpty()) {
                                // Strip the "backend:" prefix.
                                backends[trimmedName] = key.substring(8)
                            }
                        }
                    }
                }
                mappedMap = backends
            }
            // Even an empty map is stored, so a failed lookup is not retried. Once this slot is
            // non-null it is never read from the package manager again.
            secondary = mappedMap
        }


        // An unknown backend name returns null without any reflection.
        val className = (secondary as Map<String, String>)[backendName] ?: return null
        try {
            val clazz = Class.forName(className).asSubclass(CctBackendFactory::class.java)
            // This needs a no-argument constructor. The reflection failures caught below are
            // logged and end in a null result.
            return clazz.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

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

    fun setResults(map: HashMap<*, *>) {
        (secondary as WorkerState).results = map
        (primary as CountDownLatch).countDown()
    }

    constructor(source: RoomDatabase) {
        type = 8
        this.primary = source
        // Membership is by reference identity, not equals.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    companion object {

        @JvmStatic
        fun createImpression(
            impressionType: ImpressionType?,
            owner: ImpressionOwner?
        ): Setting {
            // Only DEFINED_BY_JAVASCRIPT is rejected, and a null type is accepted. The
            // four-argument constructor stores the type in secondary and the owner in primary.
            require(!(impressionType === ImpressionType.DEFINED_BY_JAVASCRIPT)) { "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript" }
            return Setting(16, impressionType, owner, false)
        }

        @JvmStatic
        fun bind(rootView: View): Setting {

            val id: Int
            id = R.id.tvHeading
            val tvHeading = ViewBindings.findChildViewById<View>(rootView, id) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

            return Setting(
                4,
                rootView as ConstraintLayout,
                tvHeading
            )

        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): Setting {
            // The layout is inflated with no parent and not attached, so the caller decides where
            // it goes.
            val view = inflater.inflate(R.layout.new_native_large_media_shimer, null, false)

            val adAppIcon: ImageView?
            val adMedia: View?
            val adbtnConstain: ConstraintLayout?
            val btnAdCallToAction: MaterialButton?
            val tvAdBody: TextView?
            val tvAdTitle: TextView?
            val ad_attribution: TextView?
            var rootId: Int
            // rootId always holds the last id looked up, so the exception names the first missing
            // view. All seven views must exist, yet only the root and adMedia are kept.
            rootId = R.id.adAppIcon
            adAppIcon = ViewBindings.findChildViewById<View>(view, rootId) as ImageView?
            if (adAppIcon != null) {

                rootId = R.id.ad_attribution
                ad_attribution = ViewBindings.findChildViewById<View>(view, rootId) as TextView?
                if (ad_attribution != null) {

                    rootId = R.id.adMedia
                    adMedia = ViewBindings.findChildViewById<View>(view, rootId)
                    if (adMedia != null) {

                        rootId = R.id.adbtn_constain
                        adbtnConstain = ViewBindings.findChildViewById<View>(view, rootId) as ConstraintLayout?
                        if (adbtnConstain != null) {

                            rootId = R.id.btnAdCallToAction
                            btnAdCallToAction = ViewBindings.findChildViewById<View>(view, rootId) as MaterialButton?
                            if (btnAdCallToAction != null) {

                                rootId = R.id.tvAdBody
                                tvAdBody = ViewBindings.findChildViewById<View>(view, rootId) as TextView?
                                if (tvAdBody != null) {

                                    rootId = R.id.tvAdTitle
                                    tvAdTitle = ViewBindings.findChildViewById<View>(view, rootId) as TextView?
                                    if (tvAdTitle != null) {
                                        return Setting(
                                            5,
                                            view as ConstraintLayout,
                                            adMedia
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rootId)}")
        }

    }

}

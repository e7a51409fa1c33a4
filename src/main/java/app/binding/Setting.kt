/*
 * Setting packs several unrelated roles into one class: the int in type tags the role, and the two
 * untyped slots, primary and secondary, hold that role's data. Each constructor or factory sets
 * the tag and fills the slots. Each interface method then casts the slots to what its own role
 * needs, so calling a method on an instance built for another role fails with a cast error. The
 * query role feeds SQL text and arguments to the SQLite layer. The insets role merges window
 * insets across a ViewPager's children, the SDK-listener role forwards init results to a mediation
 * callback, and the context role builds and caches a backend-name map on first use.
 */
package app.binding

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.BaseBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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

import impression.ImpressionOwner
import impression.ImpressionType

import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap

import kotlin.math.min

// Multi-purpose holder: "type" selects which role the two slots play.
open class Setting : OnApplyWindowInsetsListener, SupportSQLiteQuery, SDKInitStatusListener {

    /**
     * Role tag: set by every constructor and never changed by the methods here, so it reflects how
     * the instance was built.
     */
    @JvmField
    public var type = 0
    /**
     * First payload slot; its type depends on the role, e.g. query text, a Context, a Rect, an
     * IntArray or a root view.
     */
    @JvmField
    public var primary: Any? = null
    /**
     * Second payload slot; for the Context role it starts null and is later replaced by the cached
     * backend map.
     */
    @JvmField
    public var secondary: Any? = null

    /**
     * Valid only for the query role, where primary holds the SQL string.
     */
    override val sql: String
        get() = primary as String

    /**
     * A null argument array counts as zero arguments rather than failing.
     */
    override val argCount: Int
        get() = (secondary as Array<Any?>?)?.size ?: 0

    /**
     * SQLite bind indices are 1-based, hence index + 1. For args ["a", 3, null] this calls
     * bindString(1, "a"), bindLong(2, 3) and bindNull(3); with no array, nothing is bound.
     */
    override fun bindTo(program: SupportSQLiteProgram) {
        val args = secondary as Array<Any?>? ?: return
        for (index in args.indices) {
            when (val arg = args[index]) {
                // Float is widened to double and Boolean becomes 1 or 0, because SQLite stores
                // only integer, real, text and blob values.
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

    /**
     * Delegates with no arguments, so argCount is 0 and bindTo binds nothing.
     */
    constructor(query: String) : this(query, null)

    constructor(query: String, args: Array<Any?>?) {
        type = 15
        primary = query
        secondary = args
    }

    /**
     * The layout argument is not stored; only the player and photo views fill the slots.
     */
    constructor(
        layout: ConstraintLayout,
        playerView: PlayerView,
        photoView: PhotoView
    ) {
        type = 3
        primary = playerView
        secondary = photoView
    }

    /**
     * Expects primary to be a Context and secondary the callback. The flag passed on is true only
     * when the global request configuration is tagged TRUE; unspecified and false both give false.
     * The status is set before success is reported.
     */
    override fun onInitSuccess() {
        MintegralMediationAdapter.b.setCoppaStatus(
            primary as Context,
            MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
        )
        (secondary as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The built error's message goes to the callback first; the full error is then logged under
     * the adapter's tag.
     */
    override fun onInitFail(errorMessage: String?) {
        val error = MintegralConstants.createSdkError(105, errorMessage)
        (secondary as InitializationCompleteCallback).onInitializationFailed(
            error.message
        )
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * General form: the arguments go straight into the slots in the order given.
     */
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

    /**
     * Leaves both slots null; only the tag is kept.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Fills only secondary; primary stays null.
     */
    constructor(secondary: Any?, type: Int) {
        this.type = type
        this.secondary = secondary
    }

    /**
     * The length comes from colors. A shorter positions list throws IndexOutOfBoundsException, and
     * extra positions are ignored.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        type = 19
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two values spread evenly: start at offset 0 and end at offset 1.
     */
    constructor(start: Int, end: Int) {
        type = 19
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three values at offsets 0, 0.5 and 1, so the middle one sits halfway.
     */
    constructor(start: Int, middle: Int, end: Int) {
        type = 19
        primary = intArrayOf(start, middle, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Uses primary as a scratch Rect and secondary as the pager, as set by the ViewPager
     * constructor.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {

        // Lets the view handle the insets first; if it consumed them, there is nothing left for
        // the children.
        val applied = ViewCompat.onApplyWindowInsets(view, windowInsets)
        if (applied.isConsumed) return applied
        val insets = primary as Rect
        // Seeds the Rect with the parent's insets so the min() steps below can only lower them.
        insets.left = applied.systemWindowInsetLeft
        insets.top = applied.systemWindowInsetTop
        insets.right = applied.systemWindowInsetRight
        insets.bottom = applied.systemWindowInsetBottom
        val pager = secondary as ViewPager
        for (i in 0 until pager.childCount) {
            // Every child gets the same parent insets, not what a sibling left, so no child is
            // offset by another.
            val childResult = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            // Keeps the smallest value per side: if the parent top is 50 and one child returns 0
            // while another returns 50, the result top is 0.
            insets.left = min(childResult.systemWindowInsetLeft, insets.left)
            insets.top = min(childResult.systemWindowInsetTop, insets.top)
            insets.right = min(childResult.systemWindowInsetRight, insets.right)
            insets.bottom = min(childResult.systemWindowInsetBottom, insets.bottom)
        }
        // Returns the parent's insets with the per-side minimum over all children in place of the
        // system window insets.
        return applied.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom)
    }

    /**
     * Sets secondary to null on purpose: createBackend uses null to mean the backend map is not
     * built yet.
     */
    constructor(context: Context) {
        type = 0
        secondary = null
        primary = context
    }

    /**
     * The Rect is made once and reused on every insets pass; it is never reallocated.
     */
    constructor(pager: ViewPager) {
        type = 9
        secondary = pager
        primary = Rect()
    }

    /**
     * Looks up backendName in a name-to-class map and makes the factory through its no-argument
     * constructor. It returns null when the name is unknown or reflection fails.
     */
    fun createBackend(backendName: String): CctBackendFactory?
    {
        // Query the metadata only the first time for performance reasons.
        if (secondary == null) {
            // Fails with a NullPointerException below if this instance was built without a
            // Context.
            val context = primary as Context?
            var bundle: BaseBundle? = null
            try {
                val pm = context!!.packageManager
                if (pm == null) {
                    Log.w(
                        "BackendRegistry",
                        "Context has no PackageManager."
                    )
                    // Every failure path leaves bundle null, so the empty map below is cached and
                    // later calls do not retry the lookup.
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
                // For a key "backend:X" with value "a, b", both "a" and "b" map to "X". A later
                // key that names the same backend overwrites the earlier entry, in whatever order
                // keySet yields.
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    if (value is String && key.startsWith("backend:")) {
                        // dropLastWhile removes trailing empty pieces left by a trailing comma,
                        // like Java's split.
                        val names = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (name in names) {
                            // Trims every character at or below space, which covers control
                            // characters as well as blanks.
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
            // Caches the map in secondary so the metadata is read only once per instance.
            secondary = mappedMap
        }

        // An unknown name returns null without logging.
        val className = (secondary as Map<String, String>)[backendName] ?: return null
        try {
            // asSubclass throws ClassCastException if the class is not a CctBackendFactory; that
            // exception is not caught here.
            val clazz = Class.forName(className).asSubclass(CctBackendFactory::class.java)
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
        // Reached only after one of the caught reflection failures has been logged.
        return null
    }

    /**
     * The set compares elements by reference, not equals, so two equal but distinct objects are
     * both kept.
     */
    constructor(source: RoomDatabase) {
        type = 8
        this.primary = source
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    companion object {

        @JvmStatic
        fun createImpression(
            impressionType: ImpressionType?,
            owner: ImpressionOwner?
        ): Setting {
            // DEFINED_BY_JAVASCRIPT is rejected unless the owner is JAVASCRIPT, and a null type is
            // accepted. The four-argument constructor stores the type in secondary and the owner
            // in primary.
            require(!(impressionType === ImpressionType.DEFINED_BY_JAVASCRIPT && owner !== ImpressionOwner.JAVASCRIPT)) { "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript" }
            return Setting(16, impressionType, owner, false)
        }

        /**
         * Builds the heading binding: primary holds the root layout and secondary the heading,
         * which the root and textView getters read back.
         */
        @JvmStatic
        fun bind(rootView: View): Setting {

            val id: Int
            id = R.id.tvHeading
            // A missing heading throws with the resource name of the id, not its number.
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
            // Inflated with no parent and not attached, so the caller must add the root to a
            // hierarchy.
            val view = inflater.inflate(R.layout.new_native_large_media_shimer, null, false)

            val adAppIcon: ImageView?
            val adMedia: View?
            val adbtnConstain: ConstraintLayout?
            val btnAdCallToAction: MaterialButton?
            val tvAdBody: TextView?
            val tvAdTitle: TextView?
            val ad_attribution: TextView?
            var rootId: Int
            // Each view is looked up only after the previous one is found. rootId always holds the
            // last id tried, so if adMedia is missing, the error names adMedia.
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
                                        // Only the root and the media view are stored, as primary
                                        // and secondary; the other views are only checked for
                                        // presence.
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

            // Reached from the first failed lookup, with rootId naming that view.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rootId)}")
        }

    }

    /** The root view of the bindings built by bind (type 4) and inflate (type 5). */
    val root: ConstraintLayout
        get() = primary as ConstraintLayout

    /** The heading of the binding built by bind (type 4). */
    val textView: MaterialTextView
        get() = secondary as MaterialTextView

}

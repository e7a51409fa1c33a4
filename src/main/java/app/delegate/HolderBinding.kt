package app.delegate

import app.NativeAdCallback
import app.NativeAdHost
import app.R
import app.binding.Setting
import app.compat.ContentInfoApi
import app.concurrent.FinalState
import app.concurrent.InitialState
import app.concurrent.RankedState
import app.concurrent.ResetState
import app.concurrent.StateDelegate
import app.concurrent.TrackedState
import app.coroutines.ResumableContinuation
import app.json.JsonMaps
import app.profile.ProfileDiagnostics
import app.referrer.ReferrerCallback
import app.serialization.DescriptorKey
import app.sorting.EntryComparators
import app.sorting.EntryGroup
import app.tasks.SdkTask
import app.viewbinding.ViewBindings
import app.voice.worker.ApiParams
import app.voice.worker.BackgroundTask
import app.voice.worker.ConfigManager
import app.voice.worker.ConfigResponseHandler
import app.voice.worker.EventsDbHelper
import app.voice.worker.LicenseCheckTask
import app.voice.worker.RemoteConfig
import app.voice.worker.SdkUtils
import app.voice.worker.SessionManager
import app.voice.worker.TlsVersion
import app.webkit.AdViewUtils
import app.webmessage.MessageData
import app.webmessage.MessageListener
import app.webport.MessagePort

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.D_2
import androidx.core.view.f_2
import androidx.core.view.h_2
import androidx.core.view.i_2
import androidx.fragment.app.F_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.bytedance.sdk.component.MY.IlO.EO
import com.bytedance.sdk.component.MY.IlO.MY_2
import com.bytedance.sdk.component.MY.IlO.bWL
import com.bytedance.sdk.component.MY.IlO.ea
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * One class plays many roles, chosen by kind, and each method casts target to the type its role
 * needs. Calling a method meant for another kind fails with ClassCastException. Ad callbacks use 1
 * for app-open, 2 for interstitial, 3 for native, and any other value for rewarded; 5, 6, 7, 8,
 * 11, 13, 14, 22, 23, 24, 25 and 29 are set by the constructors below.
 */
class HolderBinding(target: Any?, kind: Int) : WebMessageListenerBoundaryInterface, PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener,
    OnCompleteListener<Any>, EO, ConfigResponseHandler, ProfileDiagnostics, f_2, h_2 {

    @JvmField
    val kind: Int = kind

    @JvmField
    var target: Any? = target

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(db: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                // SQLException is rethrown as IOException, so callers only ever see IOException.
                cursor = db.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun minEventId(db: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = db.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): HolderBinding {
            val rootView: View = inflater.inflate(R.layout.new_native_banner_shimer, null, false)
            var id: Int = R.id.adAppIcon
            val adAppIcon: ImageView? = ViewBindings.findChildViewById(id, rootView) as ImageView?
            if (adAppIcon != null) {
                id = R.id.ad_attribution
                val adAttribution: TextView? = ViewBindings.findChildViewById(id, rootView) as TextView?
                if (adAttribution != null) {
                    id = R.id.adbtn_constain
                    val adbtnConstain: ConstraintLayout? = ViewBindings.findChildViewById(id, rootView) as ConstraintLayout?
                    if (adbtnConstain != null) {
                        id = R.id.btnAdCallToAction
                        val btnAdCallToAction: MaterialButton? = ViewBindings.findChildViewById(id, rootView) as MaterialButton?
                        if (btnAdCallToAction != null) {
                            id = R.id.tvAdBody
                            val tvAdBody: TextView? = ViewBindings.findChildViewById(id, rootView) as TextView?
                            if (tvAdBody != null) {
                                id = R.id.tvAdTitle
                                val tvAdTitle: TextView? = ViewBindings.findChildViewById(id, rootView) as TextView?
                                if (tvAdTitle != null) {
                                    // Only presence of the child views is checked; just the root
                                    // is kept, as kind 14.
                                    return HolderBinding(rootView as ConstraintLayout, 14)
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the last lookup, so the message names the first required view that is
            // absent.
            val missingId: String = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".concat(missingId))
        }

        /**
         * Reads and then deletes the row with the smallest _id, and returns its value. The
         * caller's database stays open. When no row matches, nothing is deleted and null comes
         * back.
         */
        @JvmStatic
        fun popOldestEvent(db: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            try {
                val oldestId = minEventId(db)
                val selectionArgs = arrayOf(oldestId.toString())
                cursor = db.query(
                    "events",
                    arrayOf("value"),
                    "_id = ?",
                    selectionArgs,
                    null,
                    null,
                    null
                )

                cursor.moveToFirst()
                if (cursor.getCount() == 0) {
                    return null
                }

                val oldestValue = cursor.getString(cursor.getColumnIndex("value"))
                db.delete("events", "_id = ?", selectionArgs)
                return oldestValue
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Only kinds 6, 7 and 29 get a fresh holder here; any other kind leaves target null until
     * assigned.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> target = AtomicInteger(0)
            7 -> target = MutableStateFlow<Any?>(InitialState.instance)
            29 -> target = ConcurrentHashMap<Any?, Any?>(16)
            else -> {
            }
        }
    }

    constructor(layout: ConstraintLayout, textView: MaterialTextView) : this(textView, 13)

    /**
     * On API 30 and above the view goes into a controller; below that it is wrapped in a nested
     * instance of kind 24.
     */
    constructor(view: View) : this(null, 25) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = androidx.core.view.F_2(view, 24)
            controller.c = view
            target = controller
        } else {
            target = HolderBinding(view, 24)
        }
    }

    constructor(insetsController: WindowInsetsController) : this(null, 25) {
        val controller = androidx.core.view.F_2(null, 24)
        controller.d = insetsController
        target = controller
    }

    constructor(delegate: StateDelegate) : this(delegate, 5)

    constructor(host: NativeAdHost, callback: NativeAdCallback) : this(host, 11)

    constructor(info: ContentInfo) : this(info, 23)

    /**
     * Each group's map is inverted: entries become (value, key) pairs keyed by the original value,
     * so duplicate values within a group keep only the last key seen. Lists are sorted per group,
     * and the null key holds every group's entries together, sorted once after the loop.
     */
    constructor(groups: Map<*, *>) : this(groups, 8) {
        val byGroup = HashMap<EntryGroup?, ArrayList<Map.Entry<Any?, Any?>>>()
        val all = ArrayList<Map.Entry<Any?, Any?>>()
        for (key in groups.keys) {
            val group = key as EntryGroup
            val entries = HashMap<Any?, Map.Entry<Any?, Any?>>()
            for (entry in (groups.get(group) as Map<*, *>).entries) {
                entries.put(entry.value, AbstractMap.SimpleImmutableEntry<Any?, Any?>(entry.value, entry.key))
            }
            val sorted = ArrayList<Map.Entry<Any?, Any?>>(entries.values)
            Collections.sort(sorted, EntryComparators.byValue)
            byGroup.put(group, sorted)
            all.addAll(sorted)
            byGroup.put(null, all)
        }
        Collections.sort(all, EntryComparators.byValue)
    }

    /**
     * Kind 22 holds a builder for a, f, setExtras and build; kind 23 holds the built ContentInfo
     * for d, e, getSource, h and toString.
     */
    constructor(clip: ClipData, source: Int) : this(ContentInfoApi.createBuilder(clip, source), 22)

    private fun noOp() {
    }

    /**
     * Failure codes for this download: 30000 transport error, 30001 exception while reading, 30002
     * no response, 30003 no body stream. A non-success response passes its own code and message
     * instead.
     */
    override fun IlO(call: MY_2?, e: IOException) {
        Setting.notifyFailure(target as Setting, 30000, e.message)
    }

    override fun IlO(call: MY_2?, response: bWL?) {
        if (response == null) {
            Setting.notifyFailure(target as Setting, 30002, "response is empty")
            return
        }
        var stream: InputStream? = null
        var responseBody: ea? = null
        try {
            (target as Setting).successful = response.tV()
            if (!(target as Setting).successful) {
                Setting.notifyFailure(target as Setting, response.EO(), response.Cc())
            } else {
                responseBody = response.vCE()
                if ((target as Setting).successful && responseBody != null) {
                    (target as Setting).contentLength = responseBody.IlO() + (target as Setting).startOffset
                    stream = responseBody.EO()
                }
                // Bytes pile up in the buffer until a flush, and reads only fill the space left,
                // so the buffer never overflows. After each flush writeOffset - startOffset is a
                // multiple of 8192, so the buffer fills exactly when totalRead reaches the next
                // multiple. With startOffset 1000 and a 20000-byte body, flushes happen at 8192,
                // 16384 and 20000, writing to file positions 1000, 9192 and 17384.
                if (stream != null) {
                    val buffer = ByteArray(8192)
                    var writeOffset = (target as Setting).startOffset
                    var buffered = 0
                    var totalRead = 0L
                    while (true) {
                        val read = stream.read(buffer, buffered, 8192 - buffered)
                        if (read == -1) {
                            break
                        }
                        buffered += read
                        totalRead += read.toLong()
                        // Write out on every full 8 KiB block and once the whole body has arrived
                        val flush = totalRead % 8192L == 0L ||
                            totalRead == (target as Setting).contentLength - (target as Setting).startOffset
                        (target as Setting).listener.cl()
                        (target as Setting).listener.zPa()
                        if (flush) {
                            synchronized((target as Setting).lock) {
                                val randomAccessFile = (target as Setting).outputFile
                                val position = writeOffset.toInt()
                                (target as Setting).listener.cl()
                                try {
                                    randomAccessFile.seek(position.toLong())
                                    randomAccessFile.write(buffer, 0, buffered)
                                } catch (th: Throwable) {
                                }
                                writeOffset += buffered.toLong()
                                buffered = 0
                            }
                        }
                    }
                    (target as Setting).listener.zPa()
                } else {
                    Setting.notifyFailure(target as Setting, 30003, "input_stream is empty")
                }
            }
        } catch (th: Throwable) {
            Setting.notifyFailure(target as Setting, 30001, th.message)
        } finally {
            try {
                stream?.close()
                responseBody?.close()
                response.close()
                // Completion is reported only when the cache file has reached the full expected
                // size, so a short or interrupted body never counts as finished.
                if ((target as Setting).successful && (target as Setting).cacheFile.length() == (target as Setting).contentLength) {
                    Setting.notifyFinished(target as Setting)
                }
            } catch (th: Throwable) {
            }
        }
    }

    override fun a(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun f(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, extras)
    }

    override fun build(): i_2 {
        // The built ContentInfo is wrapped as kind 23, so its getters work on the result.
        return i_2(HolderBinding((target as ContentInfo.Builder).build()))
    }

    override fun d(): ContentInfo {
        return target as ContentInfo
    }

    override fun e(): ClipData {
        return (target as ContentInfo).getClip()
    }

    override fun getSource(): Int {
        return (target as ContentInfo).getSource()
    }

    override fun h(): Int {
        return (target as ContentInfo).getFlags()
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        val result: String
        when (code) {
            1 -> result = "RESULT_INSTALL_SUCCESS"
            2 -> result = "RESULT_ALREADY_INSTALLED"
            3 -> result = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> result = "RESULT_NOT_WRITABLE"
            5 -> result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> result = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> result = "RESULT_IO_EXCEPTION"
            8 -> result = "RESULT_PARSE_EXCEPTION"
            10 -> result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> result = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> result = ""
        }

        // Codes 6, 7 and 8 are logged as errors with data as the Throwable, so for those codes
        // data must be a Throwable or null. Unknown codes log an empty string. The code reaches
        // the receiver in every case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Kind 16 handles the config response; every other kind expects ApiParams in target. Either
     * way, true means a 200 whose body parsed.
     */
    override fun handleConfigResponse(sdk: TlsVersion, code: Int, body: String?): Boolean {
        when (kind) {
            16 -> {
                // A stored config is applied and persisted. Failures in either step are only
                // logged, and true is still returned once the JSON has parsed.
                if (code == 200 && !SdkUtils.isEmpty(body)) {
                    try {
                        val json = JSONObject(body)
                        val config = RemoteConfig(json)
                        val manager = ConfigManager.getInstance()
                        try {
                            manager.config = config
                            try {
                                val editor: SharedPreferences.Editor =
                                    sdk.context.getSharedPreferences("singular-pref-config-manager", 0).edit()
                                editor.putString("config_manager_config", config.toJson().toString())
                                // commit writes synchronously, so the config is on disk before the
                                // refresh runs.
                                editor.commit()
                            } catch (e: Throwable) {
                                SdkUtils.logError(e)
                            }
                            ConfigManager.refresh(-1L)
                        } catch (e: Throwable) {
                            SdkUtils.logError(e)
                        }
                        // Each accepted config starts a new single-thread executor for the
                        // follow-up task.
                        Executors.newSingleThreadExecutor().execute(SdkTask(sdk, 5))
                        return true
                    } catch (e: JSONException) {
                        SdkUtils.logError(e)
                        ConfigManager.getInstance()
                        SdkUtils.logError(e)
                    }
                } else {
                    ConfigManager.getInstance()
                }
                return false
            }
            else -> {
                val params = target as ApiParams
                if (code == 200) {
                    try {
                        val json = JSONObject(body)
                        // Only a status of "ok", in any case, counts as success. A missing status
                        // reads as empty and falls through to false.
                        if (json.optString("status", "").equals("ok", ignoreCase = true)) {
                            if (params.containsKey("k") && (params.get("k") as String).equals("SDID", ignoreCase = true)
                                && !SessionManager.getInstance().hasSentStartSession(sdk.context)
                            ) {
                                val sessionManager = SessionManager.getInstance()
                                val context: Context = sdk.context
                                try {
                                    // The in-memory flag is set before persisting, so it holds for
                                    // this process even if the write throws.
                                    sessionManager.startSessionSent = true
                                    val editor: SharedPreferences.Editor =
                                        context.getSharedPreferences("singular-pref-session", 0).edit()
                                    editor.putBoolean("DID_SEND_START_SESSION_WITH_SDID", sessionManager.startSessionSent)
                                    editor.commit()
                                } catch (e: Throwable) {
                                }
                            }

                            val resolvedLink = json.optString("resolved_singular_link", null)
                            if (!SdkUtils.isEmpty(resolvedLink)) {
                                val resolveRequired = params.get("singular_link_resolve_required") as String?
                                if (resolveRequired != null && resolveRequired.toBoolean()) {
                                    val timestamp = params.getTimestamp()
                                    val elapsedSeconds = (System.currentTimeMillis() - timestamp) * 0.001
                                    if (elapsedSeconds < 0.0) {
                                        SdkUtils.handleLink(Uri.parse(resolvedLink))
                                    }
                                }
                            }

                            val attributionInfo = json.optJSONObject("attribution_info")
                            if (attributionInfo != null) {
                                try {
                                    val emptyMap = HashMap<Any?, Any?>()
                                    (if (attributionInfo !== JSONObject.NULL) JsonMaps.toMap(attributionInfo) else emptyMap).toString()
                                } catch (t: Throwable) {
                                    t.message
                                }
                            }

                            val licenseKey = params.get("u") as String?
                            if (!SdkUtils.isEmpty(licenseKey)
                                && !sdk.context.getSharedPreferences("singular-licensing-api", 0).getBoolean(licenseKey, false)
                            ) {
                                // The key is marked before the check thread starts, so later
                                // responses with the same key never start a second check.
                                val editor: SharedPreferences.Editor =
                                    sdk.context.getSharedPreferences("singular-licensing-api", 0).edit()
                                editor.putBoolean(licenseKey, true)
                                editor.commit()
                                Thread(LicenseCheckTask(0, licenseKey, this, sdk)).start()
                            }
                            return true
                        }
                    } catch (e: JSONException) {
                    }
                }
                return false
            }
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Two-level lookup, first by descriptor and then by key. An absent descriptor gives null
     * rather than throwing.
     */
    fun getCachedValue(descriptor: SerialDescriptor, key: DescriptorKey): Any? {
        val cache = target as ConcurrentHashMap<*, *>
        val cacheForDescriptor = cache.get(descriptor) as Map<*, *>?
        return cacheForDescriptor?.get(key)
    }

    fun getState(): TrackedState {
        return (target as MutableStateFlow<*>).getValue() as TrackedState
    }

    /**
     * Reads the row with the smallest _id without deleting it, and closes the database it opened.
     * When no row matches, null is returned.
     */
    fun readLatestEvent(): String? {
        var database: SQLiteDatabase? = null
        var cursor: Cursor? = null

        try {
            database = (target as EventsDbHelper).getReadableDatabase()
            val oldestEventId = minEventId(database)
            cursor = database.query(
                "events",
                arrayOf("value"),
                "_id = ?",
                arrayOf(oldestEventId.toString()),
                null,
                null,
                null
            )

            cursor.moveToFirst()
            val returnValue = if (cursor.getCount() == 0) {
                null
            } else {
                cursor.getString(0)
            }

            return returnValue
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            cursor?.close()
            database?.close()
        }
    }

    fun postEvent(eventId: Int, eventStr: String?, preferenceType: String?) {
        Thread(BackgroundTask(this, eventId, eventStr, preferenceType)).start()
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * A null callback means the event is dropped without error.
     */
    override fun onAdClicked() {
        when (kind) {
            1 -> {
                val callback: MediationAdCallback? = (target as PangleAppOpenAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            2 -> {
                val callback: MediationAdCallback? = (target as PangleInterstitialAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            3 -> {
                val callback: MediationAdCallback? = (target as PangleNativeAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            else -> {
                val callback: MediationAdCallback? = (target as PangleRewardedAd).f
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            1 -> {
                val callback: MediationAdCallback? = (target as PangleAppOpenAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            2 -> {
                val callback: MediationAdCallback? = (target as PangleInterstitialAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            // Native ads ignore dismissal.
            3 -> {
            }
            else -> {
                val callback: MediationAdCallback? = (target as PangleRewardedAd).f
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
        }
    }

    /**
     * Opened is reported before the impression. Native ads report only the impression.
     */
    override fun onAdShowed() {
        when (kind) {
            1 -> {
                val ad = target as PangleAppOpenAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
            2 -> {
                val ad = target as PangleInterstitialAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
            3 -> {
                val callback: MediationAdCallback? = (target as PangleNativeAd).f
                if (callback != null) {
                    callback.reportAdImpression()
                }
            }
            else -> {
                val ad = target as PangleRewardedAd
                val callback: MediationAdCallback? = ad.f
                if (callback != null) {
                    callback.onAdOpened()
                    ad.f.reportAdImpression()
                }
            }
        }
    }

    /**
     * Only success or failure reaches the continuation; the task's exception is not passed on.
     */
    override fun onComplete(task: Task<Any>) {
        val continuation = target as ResumableContinuation
        if (task.isSuccessful()) {
            continuation.resumeWith(true)
        } else {
            continuation.resumeWith(false)
        }
    }

    /**
     * Each incoming port is wrapped before the payload is read, so the listener receives ports in
     * the sender's order.
     */
    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val messageBoundary = AdViewUtils.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val portHandlers: Array<InvocationHandler> = messageBoundary.getPorts()
        val ports = arrayOfNulls<MessagePort>(portHandlers.size)
        for (i in portHandlers.indices) {
            val portHandler = portHandlers[i]
            val port = MessagePort(8, false)
            port.boundary = AdViewUtils.castTo(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            ports[i] = port
        }

        val messageData: MessageData?
        if (WebFeatures.messagePayload.isSupported()) {
            val payload = AdViewUtils.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                messageBoundary.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            // Type 0 is a string and type 1 an array buffer. Any other type yields no data, and
            // the listener is not called.
            if (type != 0) {
                if (type != 1) {
                    messageData = null
                } else {
                    messageData = MessageData(payload.getAsArrayBuffer())
                }
            } else {
                messageData = MessageData(payload.getAsString())
            }
        } else {
            // Without payload support, the message's data is read as before.
            messageData = MessageData(messageBoundary.getData())
        }

        if (messageData != null) {
            val replyBoundary = AdViewUtils.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = replyBoundary.getOrCreatePeer(ReplyProxyFactory(replyBoundary)) as ReplyProxy
            (target as MessageListener).onPostMessage(view, messageData, sourceOrigin, isMainFrame, peer)
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        val callback: MediationRewardedAdCallback? = (target as PangleRewardedAd).f
        if (callback != null) {
            callback.onUserEarnedReward()
        }
    }

    /**
     * Failure is only logged; the mediation callback is not told.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error: AdError = PangleConstants.createSdkError(code, "Failed to reward user: " + message)
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    @Throws(IOException::class)
    fun insertEvent(value: String?): Long {
        val values = ContentValues()
        values.put("value", value)

        var db: SQLiteDatabase? = null
        try {
            db = (target as EventsDbHelper).getWritableDatabase()
            val eventId = db.insert("events", null, values)

            // Keep the table at no more than 10000 rows by dropping the oldest event
            if (countEvents(db) > 10000L) {
                popOldestEvent(db)
            }

            return eventId
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            // Every call opens and closes its own writable database.
            db?.close()
        }
    }

    /**
     * A null map is passed on as null. Otherwise every key must be a String and gets a fixed
     * prefix; values are kept as they are.
     */
    fun prefixKeys(paramHashMap: HashMap<*, *>?) {
        val callback = target as ReferrerCallback
        if (paramHashMap == null) {
            callback.onReferrerData(null)
            return
        }
        val hashMap = HashMap<String, Any?>()
        for ((key, value) in paramHashMap) {
            hashMap.put("samsung_" + (key as String), value)
        }
        callback.onReferrerData(hashMap)
    }

    override fun toString(): String {
        return when (kind) {
            23 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun requestFocusSafely() {
        val v: View = target as View? ?: return

        // A view that is neither in edit mode nor a text editor does not take focus itself. The
        // window's current focus is used instead.
        var target: View? = if (!v.isInEditMode() && !v.onCheckIsTextEditor()) {
            v.getRootView().findFocus()
        } else {
            v.requestFocus()
            v
        }

        // Fall back to the content view when nothing in the window has focus
        if (target == null) {
            target = v.getRootView().findViewById<View>(android.R.id.content)
        }

        // Only post when the chosen view's window has focus
        if (target != null && target.hasWindowFocus()) {
            target.post(D_2(target, 0))
        }
    }

    /**
     * Lock-free transition, retried until compareAndSet sees the same value it read, so a
     * concurrent writer never gets overwritten. From a reset or the initial state, newState always
     * wins. From a RankedState, newState wins only with a strictly higher level (current 3, new 3
     * keeps current; new 4 replaces it). A FinalState is never left, and any other current state
     * throws.
     */
    fun updateState(newState: TrackedState) {
        do {
            val stateFlow = target as MutableStateFlow<Any?>
            val value = stateFlow.getValue()
            val currentState = value as TrackedState
            var next: TrackedState = newState
            if (currentState !is ResetState && currentState != InitialState.instance) {
                if (currentState !is RankedState) {
                    if (currentState !is FinalState) {
                        throw F_2(0)
                    }
                    // Writing back the same value still has to pass compareAndSet, so a concurrent
                    // change forces a fresh read.
                    next = currentState
                } else if (newState.level <= currentState.level) {
                    next = currentState
                }
            }
        } while (!stateFlow.compareAndSet(value, next))
    }
}

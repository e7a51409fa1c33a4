/*
 * Groups unrelated roles under one class: state tracking, an inverted view of grouped maps,
 * content info building, a file download, config and API response handling, install results, web
 * messages, referrer data and focus. The kind field and the target slot, set by the constructors,
 * decide the role. Each method casts target to the type its role needs, so a method only works on
 * an instance built for that role. Results leave through calls on target, static helpers or stored
 * preferences rather than return values, except for updateState's compare-and-set loop and the
 * response handler's true or false.
 */
package app.delegate

import app.NativeAdCallback
import app.NativeAdHost
import app.binding.Setting
import app.compat.ContentInfoApi
import app.concurrent.FinalState
import app.concurrent.InitialState
import app.concurrent.RankedState
import app.concurrent.ResetState
import app.concurrent.StateDelegate
import app.concurrent.TrackedState
import app.json.JsonMaps
import app.profile.ProfileDiagnostics
import app.referrer.ReferrerCallback
import app.serialization.DescriptorKey
import app.sorting.EntryComparators
import app.sorting.EntryGroup
import app.tasks.SdkTask
import app.voice.worker.ApiParams
import app.voice.worker.BackgroundTask
import app.voice.worker.ConfigManager
import app.voice.worker.ConfigResponseHandler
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
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowInsetsController
import android.webkit.WebView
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
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.content.Context
import java.io.IOException

// Library kinds of HolderBinding (R8-merged Singular SDK, Pangle net, androidx.core ContentInfoCompat and
// SoftwareKeyboardControllerCompat, androidx.webkit, profileinstaller and kotlinx.serialization internals);
// not the project's code. They act on HolderBinding's kind and target.
internal abstract class HolderBindingLibraryKinds : WebMessageListenerBoundaryInterface, EO, ConfigResponseHandler, ProfileDiagnostics, f_2, h_2 {

    /**
     * Kind 7 starts as a state flow at the initial state, which updateState always lets a new
     * state replace. Other kinds keep target as passed.
     */
    init {
        when (kind) {
            7 -> target = MutableStateFlow<Any?>(InitialState.instance)
        }
    }

    /**
     * On API 30 and above the view goes into a controller; below that it is wrapped in a nested
     * instance of kind 24.
     */
    constructor(view: View) : this(null, 25) {
        // WindowInsetsController exists from API 30, so older devices cannot take the controller
        // path, and the choice is fixed for this instance's life.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = androidx.core.view.F_2(view, 24)
            controller.c = view
            target = controller
        } else {
            target = HolderBinding(view, 24)
        }
    }

    /**
     * Takes an existing insets controller with no SDK check. Because that type only exists from
     * API 30, the caller must already be on 30 or above.
     */
    constructor(insetsController: WindowInsetsController) : this(null, 25) {
        val controller = androidx.core.view.F_2(null, 24)
        controller.d = insetsController
        target = controller
    }

    constructor(delegate: StateDelegate) : this(delegate, 5)

    constructor(host: NativeAdHost, callback: NativeAdCallback) : this(host, 11)

    /**
     * Each group's map is inverted: entries become (value, key) pairs keyed by the original value,
     * so duplicate values within a group keep only the last key seen. Lists are sorted per group,
     * and the null key holds every group's entries together, sorted once after the loop.
     */
    constructor(groups: Map<*, *>) : this(groups, 8) {
        // byGroup maps each group to its sorted inverted entries, and the null key maps to all
        // entries together.
        val byGroup = HashMap<EntryGroup?, ArrayList<Map.Entry<Any?, Any?>>>()
        val all = ArrayList<Map.Entry<Any?, Any?>>()
        for (key in groups.keys) {
            val group = key as EntryGroup
            val entries = HashMap<Any?, Map.Entry<Any?, Any?>>()
            for (entry in (groups.get(group) as Map<*, *>).entries) {
                // Keyed by the original value, so for a group holding a→1, b→1 and c→2, only two
                // inverted entries remain: (2, c), and for the value 1 whichever of a and b came
                // later in iteration.
                entries.put(entry.value, AbstractMap.SimpleImmutableEntry<Any?, Any?>(entry.value, entry.key))
            }
            val sorted = ArrayList<Map.Entry<Any?, Any?>>(entries.values)
            Collections.sort(sorted, EntryComparators.byValue)
            byGroup.put(group, sorted)
            all.addAll(sorted)
            // The same list object is stored under null on every pass, so that key ends up holding
            // the list as finally sorted after the loop.
            byGroup.put(null, all)
        }
        // The combined list is sorted across all groups, so it does not keep each group's entries
        // together in a block.
        Collections.sort(all, EntryComparators.byValue)
    }

    /**
     * Kind 22 holds a builder for a, f, setExtras and build; kind 23 holds the built ContentInfo
     * for d, e, getSource, h and toString.
     */
    constructor(clip: ClipData, source: Int) : this(ContentInfoApi.createBuilder(clip, source), 22)

    /**
     * Failure codes for this download: 30000 transport error, 30001 exception while reading, 30002
     * no response, 30003 no body stream. A non-success response passes its own code and message
     * instead.
     */
    override fun IlO(call: MY_2?, e: IOException) {
        // A transport failure passes on only the exception's message, which may be null.
        Setting.notifyFailure(target as Setting, 30000, e.message)
    }

    /**
     * Streams the body into the output file from startOffset in 8 KiB blocks. Every failure is
     * reported through notifyFailure with a code, and the finally block closes the streams before
     * checking for completion.
     */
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
                    // writeOffset is where the next flush lands in the file, and it advances by
                    // the size of each flush.
                    var writeOffset = (target as Setting).startOffset
                    var buffered = 0
                    var totalRead = 0L
                    while (true) {
                        // Reads only into the free tail of the buffer, from buffered up to 8192.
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
                            // The lock keeps this seek and write together, so other users of the
                            // same output file cannot move the position between them.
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
                                // Resetting buffered lets the next read start at the head of the
                                // buffer.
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
            // Cleanup and the completion check share one try whose errors are dropped, so nothing
            // is thrown from the finally block.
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

    /**
     * Turns an install result code into its name for logging, then passes the raw code on. Codes 1
     * to 8, 10 and 11 have names, while 9 and any other code log an empty string.
     */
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
                    // The body is parsed before any state changes, so JSON that fails to parse
                    // leaves the current config untouched and returns false.
                    try {
                        val json = JSONObject(body)
                        val config = RemoteConfig(json)
                        val manager = ConfigManager.getInstance()
                        try {
                            // The config takes effect in memory before it is persisted, so a
                            // failed write still leaves it in use for this process.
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
                            // The refresh runs even when persisting failed, because that failure
                            // is caught just above.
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
                // Reached for a non-200 code, an empty body or JSON that fails to parse.
                return false
            }
            else -> {
                // target must hold the request's ApiParams, which the checks below read by key.
                val params = target as ApiParams
                if (code == 200) {
                    try {
                        val json = JSONObject(body)
                        // Only a status of "ok", in any case, counts as success. A missing status
                        // reads as empty and falls through to false.
                        if (json.optString("status", "").equals("ok", ignoreCase = true)) {
                            // Runs only when the request's k parameter is SDID, in any case, and
                            // hasSentStartSession is false for this context.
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

                            // A missing or empty key under u, or one already marked in the
                            // preferences, starts no check.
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
                            // true depends only on the status being ok. The session, link and
                            // license steps do not change the result.
                            return true
                        }
                    } catch (e: JSONException) {
                    }
                }
                // Non-200 codes, bodies that fail to parse and any status other than ok all end
                // here.
                return false
            }
        }
    }

    /**
     * A new array is built on every call.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Two-level lookup, first by descriptor and then by key. An absent descriptor gives null
     * rather than throwing.
     */
    fun getCachedValue(descriptor: SerialDescriptor, key: DescriptorKey): Any? {
        // target maps each descriptor to a map from key to value. A key missing from an existing
        // descriptor's map also gives null.
        val cache = target as ConcurrentHashMap<*, *>
        val cacheForDescriptor = cache.get(descriptor) as Map<*, *>?
        return cacheForDescriptor?.get(key)
    }

    /**
     * Reads the current state without suspending. This needs a kind 7 instance, whose target is
     * the state flow.
     */
    fun getState(): TrackedState {
        return (target as MutableStateFlow<*>).getValue() as TrackedState
    }

    /**
     * Each event starts its own thread, so events posted close together may run in any order.
     */
    fun postEvent(eventId: Int, eventStr: String?, preferenceType: String?) {
        Thread(BackgroundTask(this, eventId, eventStr, preferenceType)).start()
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
            // A new wrapper is made for every port of every message, so the same port arriving
            // twice yields two different wrapper objects.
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

        // When no data was produced, the reply proxy is never looked up.
        if (messageData != null) {
            val replyBoundary = AdViewUtils.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = replyBoundary.getOrCreatePeer(ReplyProxyFactory(replyBoundary)) as ReplyProxy
            (target as MessageListener).onPostMessage(view, messageData, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * A null map is passed on as null. Otherwise every key must be a String and gets a fixed
     * prefix; values are kept as they are.
     */
    fun prefixKeys(paramHashMap: HashMap<*, *>?) {
        // The callback always receives a new map, and the input map is left unchanged.
        val callback = target as ReferrerCallback
        if (paramHashMap == null) {
            callback.onReferrerData(null)
            return
        }
        val hashMap = HashMap<String, Any?>()
        for ((key, value) in paramHashMap) {
            // Distinct String keys stay distinct after the same prefix is added, so no entry is
            // lost. A non-String key fails the cast, and the callback is then never called for
            // that map.
            hashMap.put("samsung_" + (key as String), value)
        }
        callback.onReferrerData(hashMap)
    }

    fun requestFocusSafely() {
        // With no view in target, the method returns without doing anything.
        val v: View = target as View? ?: return

        // A view that is neither in edit mode nor a text editor does not take focus itself. The
        // window's current focus is used instead.
        var target: View? = if (!v.isInEditMode() && !v.onCheckIsTextEditor()) {
            v.getRootView().findFocus()
        } else {
            // Whatever requestFocus returns, this view is chosen.
            v.requestFocus()
            v
        }

        // Fall back to the content view when nothing in the window has focus
        if (target == null) {
            target = v.getRootView().findViewById<View>(android.R.id.content)
        }

        // Only post when the chosen view's window has focus
        if (target != null && target.hasWindowFocus()) {
            // post queues the work on the view's thread to run later, not during this call.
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
                        // A state outside the four known kinds ends the loop with this exception,
                        // and the flow is left unchanged.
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

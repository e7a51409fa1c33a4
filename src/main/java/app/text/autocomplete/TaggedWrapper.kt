/*
 * Wraps one untyped value whose kind is fixed by an integer tag. Each group of members casts value
 * to the kind it expects: a header name/value list, a protobuf output buffer, a WebView provider
 * factory, bidding or media callbacks, and more. A method called on a wrapper of the wrong kind
 * therefore fails with a ClassCastException. The constructors pick the tag and build the matching
 * value, and value stays writable so a background task can fill it later.
 */
package app.text.autocomplete

import android.app.UiModeManager
import android.content.ClipDescription
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView
import app.proto.CodedOutput
import app.proto.WireFormat
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoIntegerType
import okhttp3.ConnectionPool
import okhttp3.Headers
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONObject
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds a [value] whose kind is selected by [tag]; each group of members below
 * expects the matching kind of value.
 */
@OptIn(ExperimentalSerializationApi::class)
class TaggedWrapper : MediaViewListener, BiddingTokenCallback {

    /**
     * The tag is set once by a constructor and then chooses what value holds. Only the constructor
     * that takes a tag alone reads it to build a default value.
     */
    private val tag: Int

    var value: Any? = null

    /**
     * The flag only tells this overload apart from the one below. value stays null until someone
     * assigns it.
     */
    constructor(tag: Int, @Suppress("UNUSED_PARAMETER") withoutValue: Boolean) {
        this.tag = tag
    }

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    constructor(out: CodedOutput) {
        tag = TAG_PROTO_WRITER
        value = out
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 3 gets a list sized for ten header pairs and tag 5 an insertion-ordered set. Every
        // other tag gets an OkHttp pool that keeps up to five idle connections for five minutes.
        value = when (tag) {
            TAG_HEADER_LIST -> ArrayList<String>(20)
            TAG_LINKED_SET -> LinkedHashSet<String>()
            else -> ConnectionPool(5, 5L, TimeUnit.MINUTES)
        }
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        tag = TAG_CONTENT_INFO
        // InputContentInfo exists only from API 25. Older devices get the three arguments bundled
        // in a Triple instead.
        value = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfo(contentUri, description, linkUri)
        } else {
            Triple(contentUri, description, linkUri)
        }
    }

    constructor(threadFactory: ThreadFactory) {
        tag = TAG_EXECUTOR
        // With no core threads and a SynchronousQueue, each task runs at once on an idle or new
        // thread, with no upper limit. Threads left idle for 60 seconds are released.
        value = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    companion object {

        internal const val TAG_PROTO_WRITER = 1
        internal const val TAG_HEADER_LIST = 3
        internal const val TAG_EXECUTOR = 4
        internal const val TAG_LINKED_SET = 5
        internal const val TAG_DEVICE_INFO_ALT = 6
        internal const val TAG_COLLECTION_INFO = 11
        internal const val TAG_COLLECTION_ITEM_INFO = 12
        internal const val TAG_CONTENT_INFO = 14

        private const val LOG_TAG = "OMIDLIB"

        /**
         * A shared, mutable slot that other code may read or set.
         */
        @JvmField
        var instance: TaggedWrapper? = null

        fun forCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ) = TaggedWrapper(
            value = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                /* rowIndex = */ rowIndex,
                /* rowSpan = */ rowSpan,
                /* columnIndex = */ columnIndex,
                /* columnSpan = */ columnSpan,
                /* heading = */ heading,
                /* selected = */ selected,
            ),
            tag = TAG_COLLECTION_ITEM_INFO,
        )

        /**
         * The layoutMode argument fills the selection-mode slot of CollectionInfo.obtain.
         */
        fun forCollection(
            rowCount: Int,
            columnCount: Int,
            layoutMode: Int,
            hierarchical: Boolean
        ) =
            TaggedWrapper(
                value = AccessibilityNodeInfo.CollectionInfo.obtain(
                    /* rowCount = */ rowCount,
                    /* columnCount = */ columnCount,
                    /* hierarchical = */ hierarchical,
                    /* selectionMode = */ layoutMode,
                ),
                tag = TAG_COLLECTION_INFO,
            )
    }

    /**
     * Asks the held provider factory for the WebView features it supports.
     */
    val webViewFeatures: Array<out String>
        get() = (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    /**
     * Both tags report whether a TV-mode device has no output device.
     */
    fun buildDeviceInfo(view: View): JSONObject {
        // The frame fields are always zero. Only noOutputDevice varies.
        var noOutputDevice = false
        val info = JSONObject()
        try {
            info.put("x", 0)
            info.put("y", 0)
            info.put("width", 0)
            info.put("height", 0)
        } catch (e: JSONException) {
            Log.e(LOG_TAG, "Error with creating viewStateObject", e)
        }
        val uiModeManager = view.context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        val category = if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            DeviceCategory.CTV
        } else {
            DeviceCategory.MOBILE
        }
        when (category) {
            DeviceCategory.CTV -> noOutputDevice = true
            else -> {}
        }
        try {
            info.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            Log.e(LOG_TAG, "Error with setting output device status", e)
        }
        return info
    }

    private enum class DeviceCategory { CTV, MOBILE, OTHER }

    fun addHeader(name: String, value: String) {
        // Rejects a name or value with characters a header may not hold.
        Headers.headersOf(name, value)
        addPair(name, value)
    }

    /**
     * The search starts at index 1, so a leading colon is kept in the name. For example,
     * ":path:/x" gives name ":path" and value "/x", while ":abc" gives an empty name and value
     * "abc".
     */
    fun parseAndAddHeader(line: String) {
        val index = line.indexOf(':', startIndex = 1)
        when {
            index != -1 -> {
                val name = line.substring(0, index)
                val value = line.substring(index + 1)
                addPair(name, value)
            }
            line[0] == ':' -> {
                addPair("", line.substring(1)) // Empty header name.
            }
            else -> addPair("", line)
        }
    }

    /**
     * The list alternates name, value, name, value. Matching is case-insensitive, and every
     * matching pair is removed.
     */
    fun removeHeader(name: String) {
        val namesAndValues = value as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                // Stepping back 2 cancels the increment below, so the pair that slid into slot i
                // is checked next.
                i -= 2
            }
            i += 2
        }
    }

    fun getValue(name: String): String? {
        val namesAndValues = value as ArrayList<String>
        // The scan runs from the last pair backwards, so the most recently added value wins.
        // Adding "A: 1" then "a: 2" makes getValue("A") return "2".
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
            i -= 2
        }
        return null
    }

    fun addPair(name: String, value: String) {
        val namesAndValues = this.value as ArrayList<String>
        namesAndValues.add(name)
        // Only the value is trimmed. The name is stored exactly as given.
        namesAndValues.add(value.trim())
    }

    /**
     * The flattened name/value list becomes the alternating vararg that headersOf expects, and
     * headersOf checks the names and values.
     */
    fun toHeaders(): Headers = Headers.headersOf(*(value as ArrayList<String>).toTypedArray())

    fun writeIntWithFormat(out: CodedOutput, number: Int, format: ProtoIntegerType = ProtoIntegerType.DEFAULT) {
        // SIGNED uses zigzag mapping so small negatives stay short: 0→0, -1→1, 1→2, -2→3. FIXED
        // reverses the byte order before writing.
        val zigzag = when (format) {
            ProtoIntegerType.DEFAULT -> number
            ProtoIntegerType.SIGNED -> number shl 1 xor (number shr 31)
            ProtoIntegerType.FIXED -> Integer.reverseBytes(number)
        }
        when (format) {
            ProtoIntegerType.FIXED -> (value as CodedOutput).writeFixed32(zigzag)
            ProtoIntegerType.SIGNED -> {
                out.reserve(5)
                // A value with no bits above the low seven fits in one varint byte, written
                // directly. For example, SIGNED 63 becomes 126 and takes one byte, while 64
                // becomes 128 and takes two.
                if ((zigzag and 0x7F.inv()) == 0) {
                    out.buffer[out.position++] = zigzag.toByte()
                } else {
                    // Masking to 32 unsigned bits keeps a large zigzag result from being
                    // sign-extended into a ten-byte varint.
                    val numLong = zigzag.toLong() and 0xFFFFFFFFL
                    out.writeVarint(
                        size = CodedOutput.VARINT_SIZE_TABLE[
                        java.lang.Long.numberOfLeadingZeros(numLong)
                        ],
                        value = numLong
                    )
                }
            }
            ProtoIntegerType.DEFAULT -> {
                // In DEFAULT format a negative Int is sign-extended to a Long, so the size lookup
                // gives the longest varint.
                val numLong = zigzag.toLong()
                val size = CodedOutput.VARINT_SIZE_TABLE[
                    java.lang.Long.numberOfLeadingZeros(numLong)
                ]
                // Reserving first guarantees the buffer has room before writeVarint writes at
                // position.
                out.reserve(size + 1)
                out.writeVarint(size = size, value = numLong)
            }
        }
    }

    fun writeLongWithFormat(out: CodedOutput, number: Long, format: ProtoIntegerType) {
        val zigzag = when (format) {
            ProtoIntegerType.DEFAULT -> number
            // This is the 64-bit zigzag: number shl 1 xor (number shr 63), so -1 maps to 1.
            ProtoIntegerType.SIGNED -> number shl 1 xor (number shr 63)
            ProtoIntegerType.FIXED -> java.lang.Long.reverseBytes(number)
        }
        when (format) {
            ProtoIntegerType.FIXED -> (value as CodedOutput).writeFixed64(zigzag)
            else -> {
                val size = CodedOutput.VARINT_SIZE_TABLE[
                    java.lang.Long.numberOfLeadingZeros(zigzag)
                ]
                out.reserve(size + 1)
                out.writeVarint(
                    size = size,
                    value = zigzag
                )
            }
        }
    }

    /**
     * Writes the field key, built from fieldNumber and a wire type matching the format, as a plain
     * varint. The number follows in the requested format.
     */
    fun writeTag(number: Int, fieldNumber: Int, format: ProtoIntegerType) {
        val wireFormat = when (format) {
            ProtoIntegerType.FIXED -> WireFormat.i32
            else -> WireFormat.VARINT
        }
        val tag = wireFormat.wireIntWithTag(fieldNumber)
        val self = value as CodedOutput
        writeIntWithFormat(self, tag)
        writeIntWithFormat(self, number, format)
    }

    /**
     * Writes a length prefix equal to the other buffer's position, then copies that buffer's
     * written bytes. Together these form one length-delimited field body.
     */
    fun writeBuffer(output: CodedOutput) {
        val position = output.position
        val self = value as CodedOutput
        writeIntWithFormat(self, position)
        val bytes = output.buffer
        // The prefix is written first, so the copy lands right after it, and position moves past
        // the copied bytes.
        self.reserve(position)
        bytes.copyInto(
            destination = self.buffer,
            destinationOffset = self.position,
            startIndex = 0,
            endIndex = position
        )
        self.position += position
    }

    /**
     * Writes the length as a varint, then the raw bytes. An empty array produces just the single
     * length byte 0.
     */
    fun writeRawBytes(bytes: ByteArray) {
        val size = bytes.size
        val self = this.value as CodedOutput
        writeIntWithFormat(self, size)
        val bytesWritten = bytes.size
        if (bytesWritten != 0) {
            self.reserve(bytesWritten)
            bytes.copyInto(
                destination = self.buffer,
                destinationOffset = self.position,
                startIndex = 0,
                endIndex = bytesWritten
            )
            self.position += bytesWritten
        }
    }

    /**
     * The factory's raw statics object is wrapped into the statics boundary interface. A null
     * result throws at the `!!`.
     */
    val statics: StaticsBoundaryInterface
        get() = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).statics
        )!!

    /**
     * The factory creates the provider for the given WebView, and the raw result is wrapped into
     * the provider boundary interface.
     */
    fun createWebView(webview: WebView): WebViewProviderBoundaryInterface {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(webview)
        )!!
    }

    /**
     * The collected token is passed as the success signal to the held callbacks.
     */
    override fun onBiddingTokenCollected(s: String) {
        (value as SignalCallbacks).onSuccess(s)
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    /**
     * Only completion is forwarded, and only if the held ad's d listener is non-null.
     */
    override fun onComplete(mediaView: MediaView?) {
        (value as FacebookRtbNativeAd).d?.onVideoComplete()
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }
}

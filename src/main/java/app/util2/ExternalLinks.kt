/*
 * Top-level helpers that launch other apps (URLs, share sheets, mail), read and write the
 * clipboard, show or hide the soft keyboard, and check arguments, indexes and state with formatted
 * messages. Also here are parcel helpers that share a 1/0 presence-flag format, a media-type
 * string parser, and a wait step over a timeout queue. The index and range checks build their
 * messages through formatIndexMessage. ExternalLinks forwards to the Context and Activity
 * extensions so that Java callers can use static methods. The top-level vars are shared mutable
 * state for the whole process.
 */
package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.DeadSystemException
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import app.analytics.AnalyticsHolder
import com.google.common.base.Strings
import common.Holder
import connection.MediaType
import flags.FeatureFlags
import v4.TimeoutNode
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit

var holder: Holder? = null

/**
 * The attached and not-detached checks guard against a fragment whose activity is gone. The
 * activity is then null-checked again because the property is re-read. Exceptions thrown by block
 * are printed and swallowed, so a failing block never reaches the caller.
 */
fun Fragment.runIfActivityAlive(block: (Activity) -> Unit) {
    if (this.activity != null && isAdded && !isDetached) {
        val activity = this.activity
        if (activity != null) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    block(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * getMethod finds only public methods, including inherited ones, and throws NoSuchMethodException
 * when none matches. args are passed in order and must fit parameterTypes.
 */
fun invokeMethod(obj: Any, methodName: String, args: Array<Any?>, vararg parameterTypes: Class<*>): Any? {
    val method: Method? = obj.javaClass.getMethod(methodName, *parameterTypes)
    return method?.invoke(obj, *args)
}

/**
 * The comparison is on signed bytes: UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed
 * values. So 0x41 (65) gives true, 0x80 (-128) gives false and 0xC3 (-61) gives true.
 */
fun Byte.isNotContinuationByte(): Boolean {
    return this > (-65).toByte()
}

fun isEnabledFlag(): Boolean {
    return FeatureFlags.enabled
}

/**
 * Only IllegalArgumentException, which parseMediaType throws for malformed input, becomes null;
 * any other exception propagates.
 */
fun String.parseMediaTypeOrNull(): MediaType? = try {
    parseMediaType()
} catch (_: IllegalArgumentException) {
    null
}

/**
 * The comparison is case-sensitive, so "GET" forbids a body but "get" permits one.
 */
fun permitsRequestBody(method: String): Boolean = !(method == "GET" || method == "HEAD")

/**
 * A failed class lookup of any kind yields null. getField sees public fields only and throws
 * NoSuchFieldException when the field is missing. For a static field, Field.get ignores the
 * configuration argument.
 */
fun getStaticFieldValue(className: String, fieldName: String, configuration: Configuration): Any? {
    val countryClass = try { Class.forName(className) } catch (_: Throwable) { null }
    if (countryClass == null) {
        return null
    }

    val field = countryClass.getField(fieldName) ?: return null
    return field.get(configuration)
}

/**
 * read returns -1 at end of input, which ends the loop. The text is gathered in chunks of up to
 * 8192 chars, and the reader is left open.
 */
fun Reader.readAll(): String {
    val result = StringWriter()
    val buffer = CharArray(8192)
    var charactersRead = read(buffer)
    while (charactersRead >= 0) {
        result.write(buffer, 0, charactersRead)
        charactersRead = read(buffer)
    }
    return result.toString()
}

/**
 * true means the chooser was started, not that the user shared anything. Only
 * ActivityNotFoundException is caught and turned into false.
 */
fun Context.shareText(text: String, subject: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, null))

        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * An input that is already an ArrayList is returned as the same instance, so changes to the result
 * also change the original. Any other list is copied.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)

fun logError(message: String, exception: Exception) {
    Log.e("OMIDLIB", message, exception)
}

/**
 * Reads the flag int written by writeOptionalBundle, then the payload only when the flag is
 * non-zero. Reads must follow the same order as the writes.
 */
fun <T> Parcel.readParcelable(creator: Parcelable.Creator<T>): T? {
    return if (readInt() != 0) creator.createFromParcel(this) else null
}

/**
 * Writes 1 followed by the bundle, or only 0, so a reader checks the int before reading any
 * payload.
 */
fun Parcel.writeOptionalBundle(value: Bundle?, flags: Int) {
    if (value != null) {
        writeInt(1)
        value.writeToParcel(this, flags)
    } else {
        writeInt(0)
    }
}

var minBufferSize = 10
var maxBufferSize = 10
var defaultBufferSize = 10
var lineLimit = 10
var maxRetries = 2

/**
 * Commas go between marks only: a size of 3 appends "?,?,?", and a size of 0 appends nothing.
 */
fun appendPlaceholders(size: Int, builder: StringBuilder) {
    repeat(size) { index ->
        builder.append('?')
        if (index < size - 1) {
            builder.append(',')
        }
    }
}

/**
 * TimeoutNode.head acts as a sentinel, and the first real node is head.next. With an empty queue
 * this waits awaitTimeoutMillis. It returns the sentinel itself when the queue is still empty and
 * at least idleTimeoutNanos have passed, and null otherwise. With a node whose deadline is still
 * ahead, it waits out the remainder and returns null so the caller checks again. An expired node
 * is unlinked and returned.
 */
fun awaitNextTimeoutNode(): TimeoutNode? {
    val head: TimeoutNode? = TimeoutNode.head!!.next
    return if (head == null) {
        val startNanos: Long = System.nanoTime()
        TimeoutNode.condition.await(TimeoutNode.awaitTimeoutMillis, TimeUnit.MILLISECONDS)
        if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
            TimeoutNode.head
        } else {
            null
        }
    } else {
        // For example, timeoutAtNanos 1000 and a current time of 400 give a wait of 600 ns.
        // Comparing the difference rather than the raw times keeps this correct across nanoTime
        // wraparound.
        val waitNanos: Long = head.timeoutAtNanos - System.nanoTime()
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            null
        } else {
            // Unlinking also clears head.next so the returned node holds no link back into the
            // queue.
            TimeoutNode.head!!.next = head.next
            head.next = null
            head
        }
    }
}

/**
 * This only builds a message, checking index before size. A negative size throws
 * IllegalArgumentException. For example, (5, 3, "end index") gives "end index (5) must not be
 * greater than size (3)", with lenientFormat filling each %s in order.
 */
fun formatIndexMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return Strings.lenientFormat(
        "%s (%s) must not be greater than size (%s)",
        description,
        index,
        size
    )
}

/**
 * Uri.parse does not validate the string. When no activity resolves the intent, the failure is
 * only logged, and both caught exceptions are logged, not rethrown.
 */
fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Log.e("browse", "No application can handle this URL: $url")
        }
    } catch (e: ActivityNotFoundException) {
        Log.e("browse", "Activity not found to handle URL: $url", e)
    } catch (e: SecurityException) {
        Log.e("browse", "Security exception for URL: $url", e)
    }
}

/**
 * %x on a Byte formats negatives as their unsigned 8-bit value, so bytes 0x0A and -1 give "0aff".
 * The builder is sized for two chars per byte.
 */
fun ByteArray.toHexString(): String {
    val sb = StringBuilder(this.size * 2)
    for (b in this) {
        sb.append(String.format("%02x", b))
    }
    return sb.toString()
}

/**
 * Uses the default locale and the first UTF-16 char only, so "hello" gives "Hello". An empty
 * string throws StringIndexOutOfBoundsException.
 */
fun String.capitalize(): String = this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)

fun checkArgument(condition: Boolean, errorMessage: String) {
    if (!condition) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * lenientFormat puts arg into the first %s of errorMessage.
 */
fun checkArgument(condition: Boolean, errorMessage: String, arg: Long) {
    if (!condition) {
        throw IllegalArgumentException(Strings.lenientFormat(errorMessage, arg))
    }
}

/**
 * Valid indexes are 0..size-1, so a size of 0 rejects every index. A negative index is reported
 * before size is checked, and a negative size with a non-negative index throws
 * IllegalArgumentException instead. For example, index 3 and size 3 give "index (3) must be less
 * than size (3)".
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        val message: String = if (index < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {
            Strings.lenientFormat(
                "%s (%s) must be less than size (%s)",
                "index",
                index,
                size
            )
        }
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * Returns true on the first enabled input method whose package equals this app's package.
 */
fun Activity.isKeyboardEnabled(): Boolean {
    val packageName: String = this.getPackageName()
    val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val enabledInputMethods: List<InputMethodInfo> = imm.getEnabledInputMethodList()
    for (imputMethod: InputMethodInfo in enabledInputMethods) {
        if (imputMethod.packageName == packageName) {
            Log.d("check___", "checkIfKeyboardEnabled: $imputMethod")
            return true
        }
    }
    return false
}

fun checkNonNegative(value: Long, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

/**
 * This throws NullPointerException, and because it declares no contract the caller's reference is
 * not smart-cast afterwards.
 */
fun checkNotNull(reference: Any?, errorMessage: String) {
    if (reference == null) {
        throw NullPointerException(errorMessage)
    }
}

/**
 * Unlike checkIndex, index == size is allowed here, as a position between elements: with size 3,
 * index 3 passes and index 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
    }
}

/**
 * Valid when 0 <= start <= end <= size. The message names the first failing part: start, then end,
 * then their order. For example, (0, 7, 5) reports the end index, and (2, 1, 5) gives "end index
 * (1) must not be less than start index (2)".
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message: String = if (start < 0 || start > size) {
            formatIndexMessage(start, size, "start index")
        } else if (end < 0 || end > size) {
            formatIndexMessage(end, size, "end index")
        } else {
            Strings.lenientFormat(
                "end index (%s) must not be less than start index (%s)",
                end,
                start
            )
        }
        throw IndexOutOfBoundsException(message)
    }
}

fun checkState(condition: Boolean, errorMessage: String) {
    if (!condition) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * An IntArray is widened into a new LongArray; a LongArray is returned as the same instance;
 * anything else gives null.
 */
fun Serializable.toLongArray(): LongArray? {
    return when (this) {
        is IntArray -> LongArray(size) { i -> this[i].toLong() }
        is LongArray -> this
        else -> null
    }
}

/**
 * Any failure, including the service cast, is logged under ClipboardError and not rethrown. The
 * category is set before each message because the logger is shared.
 */
fun Context.copyToClipboard(text: String) {
    try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        AnalyticsHolder.logger.apply {
            setCategory("Clipboard")
            info("Text copied to clipboard: $text")
        }
    } catch (e: Exception) {
        AnalyticsHolder.logger.apply {
            setCategory("ClipboardError")
            error("Failed to copy text to clipboard: ${e.message}")
        }
    }
}

/**
 * The mailto: data limits handlers to mail apps. An empty subject is left out, and nothing happens
 * when no app resolves the intent.
 */
fun Context.sendFeedbackEmail(subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mailbox.example"))
        if (subject.isNotEmpty()) {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if ("".isNotEmpty()) {
            putExtra(Intent.EXTRA_TEXT, "")
        }
    }
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Focus is requested first because showSoftInput acts on the view that currently has focus.
 */
fun focusAndShowKeyboard(editText: TextInputEditText, context: Context) {
    editText.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun String.parseMediaType(): MediaType {
    val typeSubtypeMatcher = MediaType.TYPE_SUBTYPE.matcher(this)
    // lookingAt needs the type/subtype only at the start of the string, and the parameters are
    // parsed from where that match ends.
    if (!typeSubtypeMatcher.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$this\"")
    }
    val type = typeSubtypeMatcher.group(1)!!.lowercase(Locale.US)
    val subtype = typeSubtypeMatcher.group(2)!!.lowercase(Locale.US)

    val parameterNamesAndValues = mutableListOf<String?>()
    val parameterMatcher = MediaType.PARAMETER.matcher(this)
    var s = typeSubtypeMatcher.end()
    while (s < this.length) {
        // Each parameter must match exactly at the current offset, or the remaining text is
        // reported in the exception.
        parameterMatcher.region(s, this.length)

        if (!parameterMatcher.lookingAt()) {
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"${this.substring(s)}\" for: \"$this\"",
            )
        }

        // A match without a name is consumed without adding a pair.
        val name: String? = parameterMatcher.group(1)
        if (name == null) {
            s = parameterMatcher.end()
            continue
        }

        val token: String? = parameterMatcher.group(2)
        // The quotes are stripped only when something lies between them: "'abc'" becomes abc,
        // while "''" stays as it is.
        val value: String? =
            if (token == null) {
                // Without a plain token the value comes from the third group
                parameterMatcher.group(3)
            } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                // Strip the single quotes around the token
                token.substring(1, token.length - 1)
            } else {
                token
            }

        // The list stays flat, with names at even positions and values at odd ones; a value may be
        // null.
        parameterNamesAndValues += name
        parameterNamesAndValues += value

        s = parameterMatcher.end()
    }

    return MediaType(this, parameterNamesAndValues.toTypedArray())
}

/**
 * Returns the first item's text, which is null for an empty clip or a non-text item.
 * DeadSystemException is caught before Exception, so it gets its own message.
 */
fun Context.getClipboardText(): CharSequence? {
    return try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            return clip.getItemAt(0).text
        }
        null
    } catch (e: DeadSystemException) {
        AnalyticsHolder.logger.apply {
            setCategory("ClipboardError")
            error("System unavailable: ${e.message}")
        }
        null
    } catch (e: Exception) {
        AnalyticsHolder.logger.apply {
            setCategory("ClipboardError")
            error("Unexpected error: ${e.message}")
        }
        null
    }
}

/**
 * From API 34 the typed overload is used. Below that, the untyped value is filtered with
 * isInstance, so a value of another class gives null.
 */
fun getParcelableCompat(bundle: Bundle,  key: String, clazz: Class<*>): Any? {
        return if (Build.VERSION.SDK_INT >= 34) {
            @Suppress("UNCHECKED_CAST")
            bundle.getParcelable(key, clazz as Class<Any>)
        } else {
            val o = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(o)) {
                o
            } else {
                null
            }
        }
    }

/**
 * Uses the view's window token, so the view should be attached to a window.
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The link and intent helpers the screens call by name.
 */
object ExternalLinks {

    @JvmStatic
    fun openUrl(context: Context, url: String) = context.openUrl(url)

    /**
     * Forwards to sendFeedbackEmail, so nothing happens when no mail app is installed.
     */
    @JvmStatic
    fun sendFeedback(context: Context, subject: String) = context.sendFeedbackEmail(subject)

    /** Shares the store link; false when no app takes the share. */
    @JvmStatic
    fun openStoreUrl(context: Context, url: String, subject: String): Boolean = context.shareText(url, subject)

    /** True once this app's keyboard is among the enabled input methods. */
    @JvmStatic
    fun isKeyboardEnabled(activity: Activity): Boolean = activity.isKeyboardEnabled()
}

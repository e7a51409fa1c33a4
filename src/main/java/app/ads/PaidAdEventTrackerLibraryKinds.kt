/*
 * Holds an optional sdid read from a JSON object and, as a K.q_2, tests text spans against it. A
 * span equal to sdid makes a return false and marks the passed K.x_2; every other span returns
 * true. getResult hands back this same object.
 */
package app.ads

import android.text.TextUtils
import org.json.JSONObject

// Library kinds of PaidAdEventTracker (R8-merged emoji2 EmojiProcessor and attribution-SDK internals); not the project's code.
internal class PaidAdEventTrackerLibraryKinds() : K.q_2 {
    var sdid: String? = null

    constructor(json: JSONObject) : this() {
        try {
            // The has check lets a missing key pass without an exception, so sdid simply stays
            // null.
            if (json.has("sdid")) {
                sdid = json.getString("sdid")
            }
        } catch (throwable: Throwable) {
            // A malformed JSON value leaves sdid null rather than failing construction.
            Z2.Y_2.c(throwable)
        }
    }

    /**
     * Returns `false` and flags the match when the span equals [sdid],
     * `true` for every other span.
     */
    override fun a(source: CharSequence, srcBegin: Int, srcEnd: Int, parcelable: K.x_2): Boolean {
        // The comparison is exact, so with sdid "ab" the span "ab" matches but "abc" does not;
        // while sdid is null no span matches, every call returns true and c is left untouched.
        if (TextUtils.equals(source.subSequence(srcBegin, srcEnd), sdid)) {
            // This keeps the low two bits of c and sets bit 4, e.g. 0b1011 becomes 0b0111.
            parcelable.c = parcelable.c and 3 or 4
            return false
        }
        return true
    }

    override fun getResult(): Any = this
}

package app.ads

import android.text.TextUtils
import app.ads.manager.BaseAdProvider
import app.analytics.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import org.json.JSONObject

/**
 * Reports paid events of native ads; also acts as a text callback that
 * flags a span equal to [sdid].
 */
class PaidAdEventTracker() : OnPaidEventListener, K.q_2 {

    /**
     * This is null unless the JSON held "sdid", in which case impressions are logged with a null
     * id.
     */
    var sdid: String? = null

    constructor(json: JSONObject) : this() {
        try {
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
        if (TextUtils.equals(source.subSequence(srcBegin, srcEnd), sdid)) {
            // This keeps the low two bits of c and sets bit 4, e.g. 0b1011 becomes 0b0111.
            parcelable.c = parcelable.c and 3 or 4
            return false
        }
        return true
    }

    override fun getResult(): Any = this

    override fun onPaidEvent(adValue: AdValue) {
        // Revenue is converted from micros to units, e.g. 1_500_000 micros gives 1.5.
        val revenue = adValue.valueMicros.toDouble() / 1_000_000.0
        BaseAdProvider.logAdImpression(
            sdid,
            adValue.currencyCode,
            revenue,
            AdType.NATIVE,
        )
    }
}

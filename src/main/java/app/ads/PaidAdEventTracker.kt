package app.ads

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import app.ads.manager.BaseAdProvider
import app.analytics.AdType

/**
 * Reports paid events of native ads; also acts as a text callback that
 * flags a span equal to [sdid].
 */
class PaidAdEventTracker() : OnPaidEventListener {

    /**
     * This is null unless the JSON held "sdid", in which case impressions are logged with a null
     * id.
     */
    var sdid: String? = null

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

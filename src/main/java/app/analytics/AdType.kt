/*
 * A fixed set of ad formats, each carrying the lowercase string used in logs.
 */
package app.analytics

/** The ad formats that ad impressions are logged for; nameStr is the logged "ad_type" value. */
enum class AdType(val nameStr: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    MREC("mrec"),
}

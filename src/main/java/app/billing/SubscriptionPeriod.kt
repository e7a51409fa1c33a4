/*
 * Each constant carries the exact period string, so a reported period can be matched against
 * value.
 */
package app.billing

/** Billing periods of a subscription, keyed by their ISO 8601 period as billing reports it. */
enum class SubscriptionPeriod(val value: String) {
    WEEK("P1W"),
    FOUR_WEEKS("P4W"),
    MONTH("P1M"),
    THREE_MONTHS("P3M"),
    SIX_MONTHS("P6M"),
    YEAR("P1Y")
}

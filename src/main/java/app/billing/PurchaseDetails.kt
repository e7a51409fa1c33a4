/*
 * Holds a purchase's revenue amount and its currency code, as RevenueExtractor returns them.
 */
package app.billing

data class PurchaseDetails(
    val revenue: Double,
    val currencyCode: String
)

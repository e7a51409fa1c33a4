/*
 * A three-way purchase outcome, of which only PURCHASED counts as premium.
 */
package app.billing

/** Purchase state of the user's products, as billing reports it. */
enum class PurchaseState {
    PURCHASED,
    PENDING,
    NOT_PURCHASED
}

/*
 * ADMOB is the only value, so provider checks have one case.
 */
package app.ads.manager

/** The ad network that remote config names as the provider. */
enum class AdProviderType {
    ADMOB,
}

/*
 * Two constants whose ordinals follow declaration order, banner first.
 */
package ads.banner

/** What a JEDY ad slot shows: a banner or a native ad. */
enum class AdType {
    JEDY_BANNER,
    JEDY_NATIVE,
}

/*
 * The constants appear in the same order as the doc comment lists the sizes.
 */
package ads.model

/** Banner sizes of a JEDY ad slot: adaptive, large, and medium rectangle. */
enum class JedyBannerAdSize {
    STANDARD,
    ANCHORED,
    MEDIUM_RECTANGLE,
}

/*
 * Three constants, with ordinals in declaration order from MAIN to NATIVE.
 */
package ads.banner

/** Which ad unit a JEDY ad slot takes: the main banner, the exit dialog's, or the native one. */
enum class BannerType {
    MAIN,
    EXIT_DIALOG,
    NATIVE,
}

/*
 * Declaration order gives DARK_THEME ordinal 0 and LIGHT_THEME ordinal 1.
 */
package app.model

/** The two keyboard looks the theme suggestion screen offers. */
enum class ThemeMode {
    DARK_THEME,
    LIGHT_THEME,
}

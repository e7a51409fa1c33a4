/*
 * Five parallel arrays of resource IDs describe the twelve themes. The same index in each array
 * gives one theme's background drawable, gradient, board background colour, icon colour and text
 * colour. Index 0 is theme 1 and index 11 is theme 12, so reading any index above 11 throws
 * ArrayIndexOutOfBoundsException.
 */
package app.theme

import app.ids.ColorResources
import app.ids.DrawableRes

/**
 * The twelve keyboard themes of each list, in the order the theme lists and the keyboard number
 * them.
 */
object ThemeResources {
    /**
     * Reordering or removing an entry in one array puts that theme out of line with the other
     * four, so all five must change together.
     */
    val backgroundDrawables = intArrayOf(
        DrawableRes.background_theme_1, DrawableRes.background_theme_2, DrawableRes.background_theme_3,
        DrawableRes.background_theme_4, DrawableRes.background_theme_5, DrawableRes.background_theme_6,
        DrawableRes.background_theme_7, DrawableRes.background_theme_8, DrawableRes.background_theme_9,
        DrawableRes.background_theme_10, DrawableRes.background_theme_11, DrawableRes.background_theme_12,
    )
    /**
     * Gradient i belongs to the same theme as background drawable i.
     */
    val gradientDrawables = intArrayOf(
        DrawableRes.bg_gradient_1, DrawableRes.bg_gradient_2, DrawableRes.bg_gradient_3,
        DrawableRes.bg_gradient_4, DrawableRes.bg_gradient_5, DrawableRes.bg_gradient_6,
        DrawableRes.bg_gradient_7, DrawableRes.bg_gradient_8, DrawableRes.bg_gradient_9,
        DrawableRes.bg_gradient_10, DrawableRes.bg_gradient_11, DrawableRes.bg_gradient_12,
    )
    val solidColors = intArrayOf(
        ColorResources.theme1_board_background, ColorResources.theme2_board_background,
        ColorResources.theme3_board_background, ColorResources.theme4_board_background,
        ColorResources.theme5_board_background, ColorResources.theme6_board_background,
        ColorResources.theme7_board_background, ColorResources.theme8_board_background,
        ColorResources.theme9_board_background, ColorResources.theme10_board_background,
        ColorResources.theme11_board_background, ColorResources.theme12_board_background,
    )
    /**
     * Paired with solidColors by index: index 4 here is the icon colour for the board background
     * at solidColors index 4.
     */
    val solidSecondaryColors = intArrayOf(
        ColorResources.theme1_icon_color, ColorResources.theme2_icon_color, ColorResources.theme3_icon_color,
        ColorResources.theme4_icon_color, ColorResources.theme5_icon_color, ColorResources.theme6_icon_color,
        ColorResources.theme7_icon_color, ColorResources.theme8_icon_color, ColorResources.theme9_icon_color,
        ColorResources.theme10_icon_color, ColorResources.theme11_icon_color, ColorResources.theme12_icon_color,
    )
    /**
     * Holds each theme's text colour at the same shared index.
     */
    val solidTertiaryColors = intArrayOf(
        ColorResources.theme1_text_color, ColorResources.theme2_text_color, ColorResources.theme3_text_color,
        ColorResources.theme4_text_color, ColorResources.theme5_text_color, ColorResources.theme6_text_color,
        ColorResources.theme7_text_color, ColorResources.theme8_text_color, ColorResources.theme9_text_color,
        ColorResources.theme10_text_color, ColorResources.theme11_text_color, ColorResources.theme12_text_color,
    )
}

/*
 * Lists three prompt styles, numbered 0 to 2 in the order they are declared.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * How the rate-us prompt is shown; value is the number remote config carries.
 */
enum class RateUsMode(val value: Int) {
    IN_APP_REVIEW(0),
    DIALOG(1),
    BOTTOM_SHEET(2)
}

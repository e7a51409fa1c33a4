/*
 * Declares one exit-dialog content option, BANNER, whose number is 0.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * Content of the exit dialog; value is the number remote config carries.
 */
enum class ExitDialogMode(val value: Int) {
    BANNER(0)
}

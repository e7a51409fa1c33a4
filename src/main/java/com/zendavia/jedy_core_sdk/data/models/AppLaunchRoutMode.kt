/*
 * Declares a single launch route, NONE, whose number is 0.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * Route taken on app launch; value is the number remote config carries.
 */
enum class AppLaunchRoutMode(val value: Int) {
    NONE(0)
}

/*
 * Splits users into two states, FREE or PREMIUM.
 */
package com.zendavia.jedy_core_sdk.data.models

enum class UserStatus {
    FREE,
    PREMIUM
}

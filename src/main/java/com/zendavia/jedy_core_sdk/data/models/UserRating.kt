/*
 * Lists the five stored rate-us answers, with UNKNOWN declared first.
 */
package com.zendavia.jedy_core_sdk.data.models

/**
 * The user's answer to the rate-us prompt, stored in Preferences.
 */
enum class UserRating {
    UNKNOWN,
    POSITIVE,
    NEGATIVE,
    DO_YOU_LIKE_APP,
    DONE
}

/*
 * Declares one URL key, PRIVACY_POLICY_URL, and nothing else.
 */
package com.zendavia.jedy_core_sdk.data.models

enum class UrlKey {
    PRIVACY_POLICY_URL
}

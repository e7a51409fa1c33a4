/*
 * Pairs text that is shown as clickable with the URL it leads to.
 */
package com.zendavia.jedy_core_sdk.data.models

data class ClickableLink(
    val clickableText: String,
    val url: String
)

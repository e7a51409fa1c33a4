/*
 * Describes one listed feature: an icon value, a title, and whether only premium users get it.
 */
package com.zendavia.jedy_core_sdk.data.models

data class OfferFeature(
    val icon: Int,
    val title: String,
    val premiumOnly:Boolean
)

/*
 * Declares an empty class that kotlinx.serialization can read and write.
 */
package com.zendavia.jedy_core_sdk.data.models

import kotlinx.serialization.Serializable

@Serializable
class PrimaryConfig

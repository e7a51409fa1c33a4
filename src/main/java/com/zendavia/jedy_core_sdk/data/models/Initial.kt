package com.zendavia.jedy_core_sdk.data.models

/**
 * State of a Resource before anything has been loaded.
 */
object Initial : Resource()

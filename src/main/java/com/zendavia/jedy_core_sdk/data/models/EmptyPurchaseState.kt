package com.zendavia.jedy_core_sdk.data.models

/**
 * Resource state while a load is running; prints as "Loading".
 */
object EmptyPurchaseState : Resource()

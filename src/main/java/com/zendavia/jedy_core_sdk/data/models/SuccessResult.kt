/*
 * Wraps any result value, possibly null, as a Resource printed as Success(data=…).
 */
package com.zendavia.jedy_core_sdk.data.models

data class SuccessResult(
    @JvmField val data: Any?
) : Resource() {
    override fun toString(): String = "Success(data=$data)"
}

/*
 * Wraps a failure's Throwable as a Resource, printed as Error(error=…).
 */
package com.zendavia.jedy_core_sdk.data.models

data class ErrorResult(
    @JvmField val error: Throwable
) : Resource() {
    override fun toString(): String = "Error(error=$error)"
}

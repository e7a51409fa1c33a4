/*
 * An IOException with two messages: one built from files and a reason, the other fixed, keeping an
 * IndexOutOfBoundsException as cause.
 */
package io.buffer

import java.io.File
import java.io.IOException

open class FileOperationException : IOException {

    constructor(source: File, target: File?, reason: String?) : super(
            buildMessage(source, target, reason),
    )

    constructor(cause: IndexOutOfBoundsException) : super(
            "CodedOutputStream was writing to a flat byte array and ran out of space.",
            cause
    )
}

/**
 * Null parts are dropped: source a, target b and reason x give "a -> b: x", while source a alone
 * gives "a".
 */
private fun buildMessage(source: File, target: File?, reason: String?): String {
    val builder = StringBuilder(source.toString())
    if (target != null) {
        builder.append(" -> $target")
    }
    if (reason != null) {
        builder.append(": $reason")
    }
    return builder.toString()
}

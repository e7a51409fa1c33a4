package io.buffer

import app.parse.LineSplitIterator
import java.io.BufferedReader

/**
 * A sequence whose source depends on [kind]: lines of a reader, a sequence builder block,
 * an iterator, a string, or any iterable.
 */
class MultiSource(
        val value: Any?,
        val kind: Int
) : Sequence<Any?> {
    constructor(reader: BufferedReader) : this(reader, 0)

    constructor(block: suspend SequenceScope<Any?>.() -> Unit) : this(block, 1)

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        // Kinds 0 and 1 match the two secondary constructors; 2 hands back the same iterator each
        // time, so that source can be walked only once; any kind above 3 needs an Iterable value.
        return when (kind) {
            0 -> LineIterator(this)
            1 -> kotlin.sequences.iterator(value as suspend SequenceScope<Any?>.() -> Unit)
            2 -> value as Iterator<Any?>
            3 -> LineSplitIterator(value as String)
            else -> (value as Iterable<Any?>).iterator()
        }
    }
}

/*
 * Iterates chars from first toward last by step, yielding last itself and then stopping; for
 * example, 'a' to 'e' by 2 yields a, c, e.
 */
package app.chars

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : Iterator<Char> {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // Reaching last ends the iteration, and any further call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next = value + step
        }
        return value.toChar()
    }
}

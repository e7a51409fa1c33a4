/*
 * Iterates the lines of the BufferedReader held as a MultiSource's value, reading one line ahead
 * in hasNext() and no further once readLine() returns null.
 */
package io.buffer

import java.io.BufferedReader

class LineIterator(
        private val source: MultiSource
) : Iterator<String> {
    private var nextLine: String? = null
    private var done: Boolean = false

    override fun hasNext(): Boolean {
        // Repeated hasNext() calls read only once; the line stays buffered until next() takes it.
        if (nextLine == null && !done) {
            nextLine = (source.value as BufferedReader).readLine()
            if (nextLine == null) {
                done = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line: String = nextLine!!
        nextLine = null
        return line
    }
}

/*
 * hasNext finds the next break from tokenStartIndex and caches the result in state. next returns
 * the cached slice and moves past the break, so repeated hasNext calls do no extra work.
 */
package app.parse

// Iterates over the lines of a string, splitting on "\n", "\r" and "\r\n"
internal class LineSplitIterator(private val string: String) : Iterator<String> {
    // 0 = not computed yet, 1 = next line ready, 2 = no more lines
    private var state = 0
    private var tokenStartIndex = 0
    private var delimiterStartIndex = 0
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1
        // A negative length marks that the final line, which had no break, has already been
        // returned.
        if (delimiterLength < 0) {
            state = 2
            return false
        }
        var length = -1
        var sliceEnd = string.length
        for (currentIndex in tokenStartIndex until string.length) {
            val c = string[currentIndex]
            if (c == '\n' || c == '\r') {
                // "\r\n" counts as one two-character break, so "a\r\nb" yields "a" and then "b".
                length = if (c == '\r' && currentIndex + 1 < string.length && string[currentIndex + 1] == '\n') 2 else 1
                sliceEnd = currentIndex
                break
            }
        }
        state = 1
        delimiterLength = length
        delimiterStartIndex = sliceEnd
        return true
    }

    override fun next(): String {
        if (!hasNext())
            throw NoSuchElementException()
        state = 0
        val lastIndex = delimiterStartIndex
        val firstIndex = tokenStartIndex
        // Text that ends in a break gives a final empty line: "a\n" yields "a" and then "".
        tokenStartIndex = delimiterLength + lastIndex
        return string.subSequence(firstIndex, lastIndex).toString()
    }
}

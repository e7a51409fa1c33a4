/*
 * Looks up the next delimiter in the shape that DelimitedRangesSequence takes as getNextMatch. The
 * delimiters field is cast on every call, so its runtime type must match mode. In both modes a
 * miss gives null.
 */
package app.parse

// Finds the next delimiter at or after startIndex and returns its index with the delimiter length;
// mode 0 searches a CharArray of delimiters, any other mode a List<String>
internal class DelimitedRangeFinder(
    private val mode: Int,
    private val delimiters: Any?,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        return when (mode) {
            0 -> {
                // A character delimiter always has length 1, and ignoreCase is passed straight to
                // indexOfAny.
                input.indexOfAny(delimiters as CharArray, startIndex, ignoreCase)
                    .takeIf { it >= 0 }
                    ?.let { it to 1 }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val strings = delimiters as List<String>
                run {
                    // One case-sensitive delimiter can use a plain indexOf. Every other case scans
                    // the input one position at a time.
                    if (!ignoreCase && strings.size == 1) {
                        strings.first().let { delimiter ->
                            input.indexOf(delimiter, startIndex, ignoreCase = false).takeIf { it >= 0 }
                                ?.let { it to delimiter }
                        }
                    } else {
                        val start = if (startIndex < 0) 0 else startIndex
                        val limit = input.length
                        val progression = IntProgression.fromClosedRange(start, limit, 1)
                        val first = progression.first
                        val last = progression.last
                        val step = progression.step
                        // A start beyond input.length makes this range empty, so the result is
                        // null.
                        if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                            var index = first
                            while (true) {
                                // Delimiters are tried in list order, so the first one listed wins
                                // at a position, not the longest: for "a--b" with ["-", "--"] the
                                // result is (1, 1).
                                strings.firstOrNull {
                                    it.regionMatches(0, input, index, it.length, ignoreCase)
                                }?.let {
                                    return@run index to it
                                }
                                // The loop breaks at last before stepping, so index never passes
                                // input.length.
                                if (index == last) break
                                index += step
                            }
                        }
                        null
                    }
                }?.let { (index, string) ->
                    index to string.length
                }
            }
        }
    }
}

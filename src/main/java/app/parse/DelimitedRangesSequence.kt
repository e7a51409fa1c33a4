/*
 * A sequence of IntRange over input; each iterator() call builds a new DelimitedRangesIterator
 * from these fields.
 */
package app.parse

internal class DelimitedRangesSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangesIterator(this)
}

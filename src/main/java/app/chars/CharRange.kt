/*
 * A range is empty when first is greater than last, and every empty range equals every other and
 * hashes to -1, so EMPTY equals any empty range.
 */
package app.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean =
            other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)


    override fun hashCode(): Int =
            if (isEmpty()) -1
            else 31 * first.code + last.code

    fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY = CharRange('\u0001', '\u0000')
    }
}

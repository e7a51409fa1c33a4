/*
 * Holds a character range's two ends as given, with no check that first comes before last.
 */
package app.chars

open class CharProgression(start: Char, endInclusive: Char) {
    val first: Char = start
    val last: Char = endInclusive
}

/*
 * String helpers that accept null input, and none of them throws on a null argument.
 */
package app.parse

/**
 * The string checks the status scan uses.
 */
object StringUtils {
    /**
     * The part after the last [separator]; empty when the separator is missing or ends the text.
     */
    fun substringAfterLast(text: String?, separator: String): String {
        if (text.isNullOrEmpty() || separator.isEmpty()) return ""
        val at = text.lastIndexOf(separator)
        // For example, "a.b.mp4" with "." gives "mp4", while "clip." gives an empty string.
        return if (at == -1 || at == text.length - separator.length) "" else text.substring(at + separator.length)
    }

    /** Extensions compare without regard to case. */
    fun isExtension(expected: String, extension: String?): Boolean = expected.equals(extension, ignoreCase = true)

    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}

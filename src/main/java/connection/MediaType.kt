package connection

import java.util.regex.Pattern

/**
 * A parsed media type: the full string and its parameters as [name0, value0, name1, value1, ...].
 */
class MediaType(
    val mediaType: String,
    val parameterNamesAndValues: Array<String?>,
) {
    override fun toString(): String = mediaType

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}

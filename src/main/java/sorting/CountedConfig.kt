package sorting

/**
 * Selector for the suggestion order: a word ranks by its length. [kind] is the selector's number
 * (4 for the suggestion strip).
 */
class CountedConfig(val kind: Int) : (String?) -> Comparable<*>? {

    override fun invoke(word: String?): Comparable<*>? = word?.length
}

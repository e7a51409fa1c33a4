package ui

/**
 * Orders suggestions by the value [selector] gives each one (nulls first).
 */
class CandidateComparator(private val selector: (String?) -> Comparable<*>?) : Comparator<String?> {

    override fun compare(a: String?, b: String?): Int = compareValues(selector(a), selector(b))
}

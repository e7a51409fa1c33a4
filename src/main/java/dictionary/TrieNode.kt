package dictionary

/**
 * One node of the word trie: each child is reached by one more letter, and [word] is set where a
 * whole word ends.
 */
open class TrieNode(var word: String?) {

    val children: MutableMap<Char, TrieNode> = LinkedHashMap()

    /**
     * The words at and below this node, in the order they were added. The list is new on every
     * call, so callers may rewrite its elements.
     */
    fun getWords(): MutableList<String?> {
        val words = ArrayList<String?>()
        collect(this, words)
        return words
    }

    private fun collect(node: TrieNode, words: MutableList<String?>) {
        if (node.word != null) words.add(node.word)
        for (child in node.children.values) collect(child, words)
    }
}

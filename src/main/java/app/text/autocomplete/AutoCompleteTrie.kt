/*
 * Each word is stored as a path of child nodes from this root, and the final node holds the whole
 * lowercased word.
 */
package app.text.autocomplete

import dictionary.TrieNode
import java.util.Locale

/**
 * The root of the word trie; words are kept in lower case, one node per letter.
 */
class AutoCompleteTrie : TrieNode(null) {

    fun add(word: String) {
        if (word.isEmpty()) return
        // Lowercasing follows the device's default locale, so the path for the same word can
        // differ between locales.
        val lower = word.lowercase(Locale.getDefault())
        var node: TrieNode = this
        for (ch in lower) {
            node = node.children.getOrPut(ch) { TrieNode(null) }
        }
        // For Cat, the nodes c, a and t are found or created, and t's word becomes cat.
        node.word = lower
    }
}

/*
 * Loads the shipped word list into an AutoCompleteTrie and checks prefix lookup by walking
 * TrieNode children. It then checks the comparator that orders suggestion candidates.
 */
package app.text.autocomplete

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.voicewali.R
import dictionary.TrieNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sorting.CountedConfig
import ui.CandidateComparator

@RunWith(RobolectricTestRunner::class)
class AutoCompleteTrieTest {

    private fun shippedTrie(): AutoCompleteTrie {
        val context: Context = ApplicationProvider.getApplicationContext()
        val trie = AutoCompleteTrie()
        // Each line is trimmed before it is added, so leading or trailing whitespace never becomes
        // part of a word.
        context.resources.openRawResource(R.raw.wali_englist_dictinary).bufferedReader()
            .forEachLine { trie.add(it.trim()) }
        return trie
    }

    private fun node(root: TrieNode, prefix: String): TrieNode? {
        var node = root
        // Follows one child per character; a missing child ends the walk with null, so an absent
        // prefix such as "qx" gives null rather than the root.
        for (ch in prefix) node = node.children[ch] ?: return null
        return node
    }

    @Test
    fun prefixFindsTheShippedWordsThatStartWithIt() {
        val trie = shippedTrie()
        val words = node(trie, "hel")!!.getWords()
        assertTrue(words.containsAll(listOf("hello", "help", "held")))
        assertTrue(words.all { it!!.startsWith("hel") })
        assertEquals(null, node(trie, "qx"))
        // the list is a copy: rewriting it leaves the trie alone
        words[0] = "HELLO"
        assertFalse(node(trie, "hel")!!.getWords().contains("HELLO"))
    }

    @Test
    fun suggestionsSortShortestFirst() {
        val list = mutableListOf<String?>("hello", "hell", "helmet")
        // Here "hell" (4 letters) must come before "hello" (5) and "helmet" (6), whatever the
        // input order.
        list.sortWith(CandidateComparator(CountedConfig(4)))
        assertEquals(listOf("hell", "hello", "helmet"), list)
    }
}

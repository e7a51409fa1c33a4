/*
 * Builds the auto-complete trie on a background thread from a UTF-8 stream with one word per line,
 * then stores it in the owner's value on the main thread. A load failure is logged and replaced by
 * an empty trie, so the owner always receives a trie. Only the first stream passed to execute is
 * read.
 */
package app.text.autocomplete

import android.os.AsyncTask
import android.util.Log
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Loads the auto-complete trie in the background from a stream holding one word per line,
 * then hands it to [owner].
 */
internal class TrieLoadTask(
    private val owner: TaggedWrapper
) : AsyncTask<InputStream, Any, Any>() {

    override fun doInBackground(vararg args: InputStream): AutoCompleteTrie {
        return try {
            val trie = AutoCompleteTrie()
            val inputStream = args[0]
            val bufferedReader = BufferedReader(
                InputStreamReader(inputStream, StandardCharsets.UTF_8)
            )
            while (true) {
                val word = bufferedReader.readLine() ?: break
                // Trimming drops spaces and control characters at both ends of each line before it
                // is added.
                trie.add(word.trim { it <= ' ' })
            }
            trie
        } catch (e: Exception) {
            Log.e(
                "${"myapp_"}${javaClass.name}",
                "Cannot load auto-complete trie for English: ${e.stackTraceToString()}"
            )
            // Returning an empty trie instead of rethrowing means onPostExecute always runs with a
            // usable result.
            AutoCompleteTrie()
        }
    }

    override fun onPostExecute(result: Any) {
        // AsyncTask runs this on the main thread once loading finishes, replacing whatever the
        // owner held.
        owner.value = result as AutoCompleteTrie
    }
}

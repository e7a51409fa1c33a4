/*
 * Fetches a translation of one text over HTTP and returns the joined translated text, or null.
 * Failures and empty results are also reported as messages through onResult, while the return
 * value carries only the text.
 */
package app.tasks

import android.util.Log
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import org.json.JSONArray
import org.json.JSONException
import java.net.URLEncoder

class GoogleTranslateRequest(
    private val text: String,
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val repository: TranslationRepository,
    private val onResult: (String) -> Unit
) {
    suspend fun translate(): String? {
        return try {
            // Ampersands and newlines are swapped for markers that survive the query string;
            // the rest is percent-encoded, with spaces as %20.
            val encoded = text.trim()
                .replace("&", "^~^")
                .replace("\n", "~~")
                .let { URLEncoder.encode(it, "UTF-8") }
                .replace("+", "%20")

            // The endpoint's address is a setting (system property), e.g. the local word-list server.
            val host = System.getProperty("voicewali.translate.url", "https://translate.googleapis.com")
            // Language codes go into the query as given; only the text is escaped.
            val url = "$host/translate_a/single?client=gtx&sl=$sourceLanguage&tl=$targetLanguage&dt=t&q=$encoded&ie=UTF-8&oe=UTF-8"
            val response = repository.httpClient.get(url)
            val responseText = response.bodyAsText()
            val translatedText = try {
                val json = JSONArray(responseText)
                // The reply's first element lists segments whose first string is a translated
                // piece; e.g. [[["Hola ","Hello "],["mundo","world"]]] yields "Hola mundo".
                val translations = json.getJSONArray(0)
                val sb = StringBuilder()
                for (i in 0 until translations.length()) {
                    val subArray = translations.getJSONArray(i)
                    sb.append(subArray.getString(0))
                }
                sb.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }?.let { it.replace("~~", System.lineSeparator()).replace("^~^", "&") }

            // A parse failure also reaches here as null; the message is sent, yet null or the
            // empty string is still returned.
            if (translatedText.isNullOrEmpty()) {
                onResult("No result found")
            }
            translatedText
        } catch (e: Exception) {
            Log.d("error___", "translateTextWithGoogleAPI: $e")
            onResult("Error: ${e.message}")
            null
        }
    }
}

// Stand-in for the online translation endpoint that app.tasks.GoogleTranslateRequest calls (not
// reachable here): a word-list translator served over HTTP on this machine. It answers the same
// query (sl, tl, q) with the same JSON shape, [[["translated","original"]]]. start() binds to the
// loopback interface on a free port and puts its address in the system property
// GoogleTranslateRequest reads (PROPERTY).
package translate

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray

object LocalTranslateServer {
    const val PROPERTY = "voicewali.translate.url"

    /** language -> (english word -> word), read both ways. */
    private val words: Map<String, Map<String, String>> = mapOf(
        "es" to mapOf("hello" to "hola", "good" to "bueno", "morning" to "mañana", "thank" to "gracias",
            "you" to "tú", "friend" to "amigo", "water" to "agua", "house" to "casa", "yes" to "sí", "no" to "no"),
        "fr" to mapOf("hello" to "bonjour", "good" to "bon", "morning" to "matin", "thank" to "merci",
            "you" to "vous", "friend" to "ami", "water" to "eau", "house" to "maison", "yes" to "oui", "no" to "non"),
        "de" to mapOf("hello" to "hallo", "good" to "gut", "morning" to "morgen", "thank" to "danke",
            "you" to "du", "friend" to "freund", "water" to "wasser", "house" to "haus", "yes" to "ja", "no" to "nein")
    )

    private var server: HttpServer? = null

    @Synchronized
    fun start(): String {
        server?.let { return address(it) }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/translate_a/single") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").mapNotNull {
                val i = it.indexOf('=')
                if (i < 0) null else it.substring(0, i) to URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }.toMap()
            val text = query["q"].orEmpty()
            val out = translate(text, query["sl"].orEmpty(), query["tl"].orEmpty())
            // Only the one segment comes back, while the online endpoint also sends more items
            // after it, such as the source language it detected.
            val body = JSONArray().put(JSONArray().put(JSONArray().put(out).put(text))).toString()
                .toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        s.start()
        server = s
        System.setProperty(PROPERTY, address(s))
        return address(s)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(PROPERTY)
    }

    private fun address(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

    /** Word by word; a word the list lacks stays as it is. */
    fun translate(text: String, source: String, target: String): String =
        text.split(" ").joinToString(" ") { word ->
            val lower = word.lowercase()
            // A source language the list lacks, such as auto, makes every word count as English
            // here, while the online service would detect the language.
            val english = if (source == "en") lower
                else words[source]?.entries?.firstOrNull { it.value == lower }?.key ?: lower
            val out = if (target == "en") english else words[target]?.get(english)
            out ?: word
        }
}

package localconfig

import android.content.Context
import com.example.voicewali.R
import com.zendavia.jedy_core_sdk.data.models.RemoteConfigKey
import org.xmlpull.v1.XmlPullParser

/**
 * Local defaults of the remote config keys, read once from res/xml/remote_config_defaults.xml
 * (entries of key and value, the format of Firebase's in-app defaults).
 */
class LocalPreferences private constructor(context: Context) {

    private val values: Map<String, String> = readDefaults(context)

    /**
     * The default of the key; a key the file does not name reads as an empty string.
     */
    fun getValue(key: RemoteConfigKey): String = values[key.key] ?: ""

    companion object {
        @Volatile
        private var instance: LocalPreferences? = null

        fun getInstance(context: Context): LocalPreferences =
            instance ?: synchronized(this) {
                instance ?: LocalPreferences(context.applicationContext).also { instance = it }
            }

        private fun readDefaults(context: Context): Map<String, String> {
            val result = HashMap<String, String>()
            val parser = context.resources.getXml(R.xml.remote_config_defaults)
            try {
                var key: String? = null
                var value = ""
                var tag: String? = null
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> {
                            tag = parser.name
                            if (tag == "entry") {
                                key = null
                                value = ""
                            }
                        }
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = parser.text.trim()
                            "value" -> value = parser.text.trim()
                        }
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry") key?.let { result[it] = value }
                            tag = null
                        }
                    }
                }
            } finally {
                parser.close()
            }
            return result
        }
    }
}

/*
 * Turns one entry of the adapter status map into one line of text with its name, description,
 * state and latency, for the init log.
 */
package app.ads

import com.google.android.gms.ads.initialization.AdapterStatus

object AdapterStatusFormatter : (Map.Entry<String, AdapterStatus>) -> CharSequence {
    override fun invoke(adapter: Map.Entry<String, AdapterStatus>): CharSequence {
        val key = adapter.key
        val value = adapter.value
        return "$key - ${value.description} ${value.initializationState}, latency: ${value.latency}"
    }

}

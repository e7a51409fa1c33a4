// Stand-in for the client (SdkClient) of the outside analytics SDK behind the JEDY_WORKER sink;
// that SDK is not served here. Nothing is sent anywhere: tracked events are kept in memory, in order.
package sdk.analytics.core

import android.content.Context
import android.os.Bundle

class SdkClient private constructor(val options: Map<String, String>) {

    private val events = ArrayList<Pair<String, Bundle?>>()

    fun track(eventName: String, properties: Bundle?) {
        synchronized(events) { events.add(eventName to properties) }
    }

    /** The events tracked so far, oldest first. */
    val trackedEvents: List<Pair<String, Bundle?>>
        get() = synchronized(events) { ArrayList(events) }

    companion object {
        @JvmStatic
        fun create(context: Context, options: Map<String, String>): SdkClient = SdkClient(options)
    }
}

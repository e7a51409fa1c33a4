package app.network

import android.adservices.measurement.MeasurementManager
import android.adservices.topics.TopicsManager
import android.content.Context
import app.topics.VersionedTopicsClient

class ManagerProvider(
    @kotlin.jvm.JvmField val context: Context,
    @kotlin.jvm.JvmField val kind: Int
) : Function1<Context, Any?> {
    // The argument is only checked; the managers are always built from the stored context.
    override fun invoke(it: Context): Any? = when (kind) {
        0 -> MeasurementCompat(MeasurementManager.get(context))
        // Kind 1 builds a version-0 topics client, and every kind other than 0 or 1 builds a
        // version-1 client.
        1 -> VersionedTopicsClient(TopicsManager.get(context), 0)
        else -> VersionedTopicsClient(TopicsManager.get(context), 1)
    }
}

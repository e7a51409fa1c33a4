/*
 * Chooses how the Topics request is built and how the response is read from an integer version.
 * Some versions change one step and use the base behaviour for the other.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.support.v4.media.session.TopicsConverter
import app.network.RequestHelper
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest

class VersionedTopicsClient(
    topicsManager: TopicsManager,
    @kotlin.jvm.JvmField val version: Int
) : TopicsClient(topicsManager) {

    public override fun buildRequest(request: TopicsRequest): GetTopicsRequest = when (version) {
        // Versions 0, 1, 2 and 4 pass the caller's shouldRecordObservation flag to the builder.
        // Any other value, such as 3, takes the base builder.
        0, 1, 2, 4 -> {
            val builder = RequestHelper.withAdsSdkName(RequestHelper.createTopicsRequestBuilder())
            builder.setShouldRecordObservation(request.shouldRecordObservation).build()
        }
        else -> super.buildRequest(request)
    }

    public override fun toTopicsResult(response: GetTopicsResponse): TopicsResult = when (version) {
        // Only versions 0 and 2 convert through TopicsConverter; every other value uses the base
        // field-by-field copy.
        0, 2 -> TopicsConverter.toTopicsResult(response)
        else -> super.toTopicsResult(response)
    }
}

/*
 * Fetches ad topics from the platform TopicsManager as a suspend call and converts the platform
 * response into a TopicsResult. fetchTopics first calls buildRequest, then toTopicsResult; both
 * are open, so a subclass can change how the request is built and how the response is read while
 * keeping the same fetch flow.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.network.RequestHelper
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicEntry

abstract class TopicsClient(
    @kotlin.jvm.JvmField val topicsManager: TopicsManager
) {

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = RequestHelper.withAdsSdkName(RequestHelper.createTopicsRequestBuilder())
        return builder.build()
    }

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        val entries = ArrayList<TopicEntry>()
        // Each platform topic is copied field by field into an entry, in response order; a
        // response with no topics gives an empty result.
        for (topic in response.topics) {
            entries.add(TopicEntry(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return TopicsResult(entries)
    }

    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val getRequest = buildRequest(request)
        // asOutcomeReceiver resumes the continuation with the response or with the exception, so a
        // failed fetch is thrown here and toTopicsResult is never reached.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            val callback = cont.asOutcomeReceiver<GetTopicsResponse, Exception>()
            val executor = Executor { it.run() }
            topicsManager.getTopics(getRequest, executor, callback)
        }
        return toTopicsResult(response)
    }
}

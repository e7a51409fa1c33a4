/*
 * Holds the plaintext topics and the encrypted topics of one fetch, and compares two results as
 * sets.
 */
package app.topics

import androidx.privacysandbox.ads.adservices.topics.Topic as TopicEntry
import java.util.Objects

class TopicsResult(
    @kotlin.jvm.JvmField val topics: List<TopicEntry>,
    @kotlin.jvm.JvmField val encryptedTopics: List<Any?>
) {
    /**
     * A result built from plain topics alone gets an empty encrypted list.
     */
    constructor(topics: List<TopicEntry>) : this(topics, emptyList<Any?>())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResult) return false
        // Sizes are checked first because the set comparison ignores order and duplicates. [a, b]
        // equals [b, a]; [a, a] and [a, b] have the same size but differ as sets.
        if (topics.size != (other as TopicsResult).topics.size || encryptedTopics.size != other.encryptedTopics.size) return false
        return HashSet(topics) == HashSet(other.topics) && HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int = Objects.hash(topics, encryptedTopics)

    override fun toString(): String = "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
}

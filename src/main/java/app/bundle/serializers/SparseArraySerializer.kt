/*
 * Turns a SparseArray into a SparseArrayData holding parallel key and value lists, which any
 * format can encode with the element serializer. On the way back, the two lists are zipped
 * together by position.
 */
package app.bundle.serializers

import android.util.SparseArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [SparseArray] that stores its keys and values as two lists,
 * in index order, through a [SparseArrayData] of [T] elements.
 */
internal class SparseArraySerializer<T>(
    elementSerializer: KSerializer<T>
) : KSerializer<SparseArray<T>> {

    private val serializer = SparseArrayData.serializer(elementSerializer)
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): SparseArray<T> {
        val (keys, values) = decoder.decodeSerializableValue(serializer)
        // Mismatched list lengths throw IllegalArgumentException before anything is built, so the
        // index loop below never reads past either list.
        return require(keys.size == values.size).let {
            val result = SparseArray<T>(keys.size)
            for (index in keys.indices) {
                // Appending in stored order keeps the keys ascending, which is the order append
                // handles without shifting entries.
                result.append(
                    /* key = */ keys[index],
                    /* value = */ values[index]
                )
            }
            when {
                else -> result
            }
        }
    }

    override fun serialize(encoder: Encoder, value: SparseArray<T>) {
        // SparseArray keeps its keys sorted, so for example {7: b, 3: a} becomes keys [3, 7] and
        // values [a, b].
        val keys = List(value.size()) { index -> value.keyAt(index) }
        val values = List(value.size()) { index -> value.valueAt(index) }
        encoder.encodeSerializableValue(serializer, SparseArrayData(keys, values))
    }
}

package app.bundle.serializers

import kotlinx.serialization.Serializable

/**
 * A SparseArray's keys and values as two lists in index order, the shape it is serialized in.
 */
@Serializable
internal data class SparseArrayData<T>(
    val keys: List<Int>,
    val values: List<T>,
)

package app.bundle.serializers

import kotlinx.serialization.Serializable

@Serializable
internal data class SparseArrayData<T>(val keys: List<Int>, val values: List<T>)

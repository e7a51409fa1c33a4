package app.adapters

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Adaptador que convierte una función simple a DataTransform.
 */
class DataTransformAdapter(
    val produceNewData: (CorruptionException) -> Any?
) : CorruptionHandler<Any?> {
    /**
     * Passes the operation straight to the supplied function and returns its result, which may be
     * null.
     */
    override suspend fun handleCorruption(operation: CorruptionException): Any? {
        return produceNewData(operation)
    }
}

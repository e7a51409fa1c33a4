package app.adapters

import app.concurrent.DataTransform
import app.concurrent.Operation

/**
 * Adaptador que convierte una función simple a DataTransform.
 */
class DataTransformAdapter(
    val produceNewData: (Operation) -> Any?
) : DataTransform {
    /**
     * Passes the operation straight to the supplied function and returns its result, which may be
     * null.
     */
    override fun transform(operation: Operation): Any? {
        return produceNewData(operation)
    }
}

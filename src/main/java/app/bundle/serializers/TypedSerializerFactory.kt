package app.bundle.serializers

import kotlinx.serialization.KSerializer

/**
 * Creates a [TypedSerializer] for a given element serializer.
 */
class TypedSerializerFactory {

    /**
     * Instantiate a parametrized serializer using the element serializer [typeSerial0]
     */
    fun <T> serializer(typeSerial0: KSerializer<T>)
        : KSerializer<*> = TypedSerializer(typeSerial0)
}

/*
 * Declares element-by-element reading of a structured value described by a kotlinx.serialization
 * SerialDescriptor. It has one method per primitive type, plus variants driven by a serializer and
 * an inline variant. Each element method names its slot by descriptor and index, and endStructure
 * closes the structure once reading ends.
 */
package codec;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ValueDecoder {
    void endStructure(SerialDescriptor serialDescriptor);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    byte decodeByteElement(SerialDescriptor serialDescriptor, int index);

    char decodeCharElement(SerialDescriptor serialDescriptor, int index);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Nullable counterpart of decodeSerializableElement. Both receive the deserializer to apply
     * and a previousValue for the same slot.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object previousValue);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    short decodeShortElement(SerialDescriptor serialDescriptor, int index);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object previousValue);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Returns a Decoder for the inline element rather than a decoded value.
     */
    Decoder decodeInlineElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Takes no index, unlike the element readers, because it yields an index itself.
     */
    int decodeElementIndex(SerialDescriptor serialDescriptor);

    SerializersModule getSerializersModule();
}

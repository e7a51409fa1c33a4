/*
 * Declares element-by-element writing of a structured value described by a kotlinx.serialization
 * SerialDescriptor. It has one method per primitive type, plus variants driven by a serializer and
 * an inline variant, and endStructure closes the structure.
 */
package codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ValueEncoder {
    void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer serializer, Object value);

    void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value);

    void encodeByteElement(SerialDescriptor serialDescriptor, int index, byte value);

    void encodeCharElement(SerialDescriptor serialDescriptor, int index, char value);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int index, double value);

    /**
     * The parameter order differs from the other methods here: index and value come first and the
     * descriptor last, so every call must follow this order.
     */
    void encodeIntElement(int index, int value, SerialDescriptor serialDescriptor);

    void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value);

    /**
     * Nullable counterpart of encodeSerializableElement, taking the serializer to apply to value.
     */
    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer serializer, Object value);

    void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value);

    void encodeShortElement(SerialDescriptor serialDescriptor, int index, short value);

    void encodeFloatElement(SerialDescriptor serialDescriptor, int index, float value);

    Encoder encodeInlineElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Takes only the descriptor, so its answer covers the whole structure rather than a single
     * element index.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);

    void endStructure(SerialDescriptor serialDescriptor);
}

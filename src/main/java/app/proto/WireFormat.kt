/*
 * Builds protobuf tags; for example, field 3 as SIZE_DELIMITED gives (3 shl 3) or 2 = 26.
 */
package app.proto

/** Protobuf wire types; a field's tag joins its number with the type's id. */
enum class WireFormat(val typeId: Int) {
    VARINT(0),
    i64(1),
    SIZE_DELIMITED(2),
    i32(5);

    fun wireIntWithTag(fieldNumber: Int): Int = (fieldNumber shl 3) or typeId
}

/*
 * Writes protobuf values into a ByteArray that grows on demand. Callers reserve room, write, and
 * then take the written prefix with toByteArray. The fixed-width writers reserve room themselves,
 * but writeVarint writes at fixed offsets and relies on an earlier reserve of size + 1 bytes.
 */
package app.proto

/**
 * A growing byte buffer that protobuf fields are written into; [position] is the count of bytes
 * written so far.
 */
class CodedOutput(initialSize: Int = 32) {

    var buffer: ByteArray = ByteArray(initialSize)
        private set

    var position: Int = 0

    /** Makes room for at least [count] more bytes after [position]. */
    fun reserve(count: Int) {
        val needed = position + count
        if (needed > buffer.size) {
            // Grows to at least double the size, so a 32-byte buffer needing 40 becomes 64 and
            // repeated small writes copy rarely.
            buffer = buffer.copyOf(maxOf(needed, buffer.size * 2))
        }
    }

    fun writeFixed32(value: Int) {
        reserve(4)
        for (i in 3 downTo 0) {
            buffer[position++] = (value shr i * 8 and 0xFF).toByte()
        }
    }

    fun writeFixed64(value: Long) {
        reserve(8)
        for (i in 7 downTo 0) {
            buffer[position++] = (value shr i * 8 and 0xFF).toByte()
        }
    }

    /**
     * Writes [size] bytes of 7 bits each with the continuation bit set, then the last byte; room
     * for size + 1 bytes must already be reserved.
     */
    fun writeVarint(size: Int, value: Long) {
        var current = value
        for (i in 0 until size) {
            buffer[position + i] = ((current and 0x7F) or 0x80).toByte()
            current = current ushr 7
        }
        // The last byte holds the remaining high bits without the continuation bit.
        buffer[position + size] = current.toByte()
        position += size + 1
    }

    /**
     * Returns only the written bytes, not the spare capacity.
     */
    fun toByteArray(): ByteArray = buffer.copyOf(position)

    companion object {
        /** Continuation bytes of a varint, indexed by the value's count of leading zero bits. */
        @JvmField
        val VARINT_SIZE_TABLE = IntArray(65) { (63 - it) / 7 }
    }
}

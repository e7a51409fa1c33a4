/*
 * Exposes the stream's internal array uncopied; only its first size() bytes are written.
 */
package io.buffer

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(
        size: Int
) : ByteArrayOutputStream(size) {
    val buffer: ByteArray
        get() = buf
}

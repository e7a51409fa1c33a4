/*
 * Stores a Size as a single bundle entry, the integer twin of the SizeF serializer. It works only
 * with the bundle decoder and encoder, which carry the target bundle and key. A missing entry on
 * read is handed to AppLog.keyNotFound. Any other decoder or encoder gets an
 * IllegalArgumentException.
 */
package app.bundle.serializers

import android.util.Size
import app.bundle.BundleDecoder
import app.bundle.BundleEncoder
import app.log.AppLog
import app.util.ToastUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Size] that reads and writes the value directly in a bundle;
 * any other decoder or encoder is rejected.
 */
object SizeSerializer : KSerializer<Size> {

    override val descriptor = ToastUtils.buildDescriptor("android.util.Size", emptyArray()) {}

    /**
     * The smart cast inside with(decoder) exposes bundle and key for the current property.
     */
    override fun deserialize(decoder: Decoder) =
        if (decoder is BundleDecoder) {
            with(decoder) {
                bundle.getSize(key) ?: AppLog.keyNotFound(key)
            }
        } else {
            throw IllegalArgumentException(ToastUtils.decoderError(descriptor.serialName, decoder))
        }

    override fun serialize(encoder: Encoder, value: Size) {
        if (encoder is BundleEncoder) {
            encoder.bundle.putSize(encoder.key, value)
        } else {
            throw IllegalArgumentException(ToastUtils.encoderError(encoder, descriptor.serialName))
        }
    }
}

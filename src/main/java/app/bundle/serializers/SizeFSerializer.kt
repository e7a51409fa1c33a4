/*
 * Stores a SizeF as a single bundle entry rather than as structured fields, so it works only with
 * the bundle decoder and encoder, which supply both the bundle and the key of the current
 * property. Reading asks the bundle for that key and passes a missing entry to AppLog.keyNotFound.
 * Any other format gets an IllegalArgumentException.
 */
package app.bundle.serializers

import android.util.SizeF
import app.bundle.BundleDecoder
import app.bundle.BundleEncoder
import app.log.AppLog
import app.util.ToastUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [SizeF] that reads and writes the value directly in a bundle;
 * any other decoder or encoder is rejected.
 */
object SizeFSerializer : KSerializer<SizeF> {

    /**
     * The descriptor lists no child elements because the value is never split into fields.
     */
    override val descriptor = ToastUtils.buildDescriptor("android.util.SizeF", emptyArray()) {}

    override fun deserialize(decoder: Decoder) =
        if (decoder is BundleDecoder) {
            with(decoder) {
                bundle.getSizeF(key) ?: AppLog.keyNotFound(key)
            }
        } else {
            throw IllegalArgumentException(ToastUtils.decoderError(descriptor.serialName, decoder))
        }

    override fun serialize(encoder: Encoder, value: SizeF) {
        if (encoder is BundleEncoder) {
            encoder.bundle.putSizeF(encoder.key, value)
        } else {
            throw IllegalArgumentException(ToastUtils.encoderError(encoder, descriptor.serialName))
        }
    }
}

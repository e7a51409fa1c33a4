/*
 * Puts a SparseArray of Parcelables straight into a bundle under the key supplied by the bundle
 * encoder, and reads it back with the bundle decoder. Decoding uses the class-typed getter where
 * the platform offers it and the older generic getter otherwise. A missing entry goes to
 * AppLog.keyNotFound, and any other format is rejected with an IllegalArgumentException.
 */
package app.bundle.serializers

import android.os.Build
import android.os.Parcelable
import android.util.SparseArray
import app.bundle.BundleDecoder
import app.bundle.BundleEncoder
import app.log.AppLog
import app.util.ToastUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serialize the keys and values of a [SparseArray] into a bundle
 *
 * @see Bundle.putSparseParcelableArray
 */
object SparseParcelableArraySerializer : KSerializer<SparseArray<Parcelable>> {

    override val descriptor = ToastUtils.buildDescriptor(
        "android.util.SparseArray<android.os.Parcelable>",
        emptyArray(),
    ) {}

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> =
        if (decoder is BundleDecoder) {
            with(decoder) {
                // On API 34 and newer, the getter that takes a class checks the element type.
                // Older releases only have the unchecked, now deprecated form.
                val array = if (Build.VERSION.SDK_INT >= 34) {
                    bundle.getSparseParcelableArray(key, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSparseParcelableArray<Parcelable>(key)
                }
                array ?: AppLog.keyNotFound(key)
            }
        } else {
            throw IllegalArgumentException(ToastUtils.decoderError(descriptor.serialName, decoder))
        }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) =
        if (encoder is BundleEncoder) {
            encoder.bundle.putSparseParcelableArray(encoder.key, value)
        } else {
            throw IllegalArgumentException(ToastUtils.encoderError(encoder, descriptor.serialName))
        }
}

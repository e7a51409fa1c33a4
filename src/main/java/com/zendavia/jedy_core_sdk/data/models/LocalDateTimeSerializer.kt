package com.zendavia.jedy_core_sdk.data.models

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
internal object LocalDateTimeSerializer : KSerializer<B4.i_2> {
    /**
     * The value is carried as a single long of epoch milliseconds.
     */
    override val descriptor: SerialDescriptor = t0.a_2.a("LocalDateTime", Z3.e_2.h)

    override fun deserialize(decoder: Decoder): B4.i_2 {
        val millis = decoder.decodeLong()
        // Epoch milliseconds split into whole seconds and the nanosecond remainder.
        val instant = B4.g_2.l(q4.l_2.r(1000, millis) * 1000000, q4.l_2.q(millis, 1000L))
        val zone = B4.t_2.f
        q4.l_2.z(instant, "instant")
        q4.l_2.z(zone, "zone")
        val rules = G4.g_2(zone)
        return B4.i_2.s(instant.a, instant.b, rules.a)
    }

    override fun serialize(encoder: Encoder, value: B4.i_2) {
        // Converts the value at the same fixed offset used when decoding, so encoding and decoding
        // round-trip to the same millisecond.
        encoder.encodeLong(B4.g_2.n(value.l(B4.t_2.f), value.b.d_3.toLong()).r())
    }
}

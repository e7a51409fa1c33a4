/*
 * Stores a LocalDateTime as one long of epoch milliseconds and reads it back, treating the
 * date-time as UTC. Reading splits the milliseconds into seconds and nanoseconds, then rebuilds
 * the local time at a zero offset. Writing reverses this.
 */
package com.zendavia.jedy_core_sdk.data.models

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.jdk8.Jdk8Methods

@Keep
internal object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * A primitive LONG descriptor lets formats write the value as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val millis = decoder.decodeLong()
        // Epoch milliseconds split into whole seconds and the nanosecond remainder.
        val instant = Instant.ofEpochSecond(Jdk8Methods.floorDiv(millis, 1000L), Jdk8Methods.floorMod(millis, 1000).toLong() * 1000000)
        val zone = ZoneOffset.UTC
        Jdk8Methods.requireNonNull(instant, "instant")
        Jdk8Methods.requireNonNull(zone, "zone")
        val rules = zone.rules
        return LocalDateTime.ofEpochSecond(instant.epochSecond, instant.nano, rules.getOffset(instant))
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Going through epoch milliseconds drops any precision finer than a millisecond. For
        // example, 234,567,800 ns becomes 234 ms.
        encoder.encodeLong(Instant.ofEpochSecond(value.toEpochSecond(ZoneOffset.UTC), value.toLocalTime().nano.toLong()).toEpochMilli())
    }
}

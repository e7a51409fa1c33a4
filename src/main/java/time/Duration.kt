/*
 * Holds a time span in one Long, with the signed count stored above the unit bit and two reserved
 * raw values for positive and negative infinity. Comparison, unit conversion, the sub-second part
 * and addition all split the raw value with shr 1 and and 1. Addition keeps nanosecond storage
 * while a sum fits the checked range and otherwise switches to a millisecond result. toString
 * builds day, hour, minute and second text from toLong and the nanosecond component.
 */
package time

import A4.f_2
import T3.r
import y3.w_2

// The lowest bit of rawValue tells the unit: 0 for nanoseconds, 1 for milliseconds.
@JvmInline
public value class Duration(private val rawValue: Long) : Comparable<Duration> {

    public companion object {
        public val INFINITE: Duration = w_2.l(4611686018427387903L)
        public val NEG_INFINITE: Duration = w_2.l(-4611686018427387903L)
    }

    /**
     * A negative xor means the signs differ, and a zero low bit means both values share a unit. In
     * either case raw Long order matches value order.
     */
    public override operator fun compareTo(other: Duration): Int {
        val signAndUnitBits = rawValue xor other.rawValue
        if (signAndUnitBits < 0L || (signAndUnitBits.toInt() and 1) == 0) {
            return rawValue.compareTo(other.rawValue)
        }
        // same sign but different units: the unit bit decides
        val unitDiff = (rawValue.toInt() and 1) - (other.rawValue.toInt() and 1)
        // With both values positive, this stored in milliseconds and other in nanoseconds gives
        // unitDiff 1, so this sorts higher; for two negatives the sign flips and this sorts lower.
        return if (rawValue < 0L) -unitDiff else unitDiff
    }

    public override fun toString(): String =
        when (rawValue) {
            0L -> "0s"
            INFINITE.rawValue -> "Infinity"
            NEG_INFINITE.rawValue -> "-Infinity"
            else -> StringBuilder().apply {
                val isNegative = rawValue < 0
                if (isNegative) append('-')

                // negates the stored magnitude and keeps the unit bit
                val absoluteValue = if (isNegative) Duration((rawValue.toInt() and 1) + (-(rawValue shr 1) shl 1)) else this@Duration

                // Only days stay whole, while hours, minutes and seconds are taken modulo 24, 60
                // and 60. For example, 90061 seconds gives 1 day, 1 h, 1 m and 1 s.
                val days = absoluteValue.toLong(DurationUnit.DAYS)
                val hours = if (absoluteValue.isInfiniteImpl()) 0 else (absoluteValue.toLong(DurationUnit.HOURS) % 24).toInt()
                val minutes = if (absoluteValue.isInfiniteImpl()) 0 else (absoluteValue.toLong(DurationUnit.MINUTES) % 60).toInt()
                val seconds = if (absoluteValue.isInfiniteImpl()) 0 else (absoluteValue.toLong(DurationUnit.SECONDS) % 60).toInt()
                val nanoseconds = absoluteValue.getNanosecondsComponentImpl()

                var componentsWritten = 0
                fun appendComponent(valueText: String, unitText: String) {
                    if (componentsWritten++ > 0) append(' ')
                    append(valueText).append(unitText)
                }

                val hasDays = days != 0L
                val hasHours = hours != 0
                val hasMinutes = minutes != 0
                // Seconds count as present even when only a sub-second remainder exists, so 1.5 ms
                // still reaches the seconds branch.
                val hasSeconds = seconds != 0 || nanoseconds != 0

                if (hasDays)
                    appendComponent("${days}", "d")
                // Zero units between non-zero ones are still written. With 1 day and 30 seconds,
                // hours and minutes both appear as 0 before the seconds part.
                if (hasHours || ((hasDays) && (hasMinutes || hasSeconds)))
                    appendComponent("${hours}", "h")
                if (hasMinutes || (hasSeconds && (hasHours || hasDays)))
                    appendComponent("${minutes}", "m")
                if (hasSeconds) {
                    // The separator is written by hand here because appendFraction, not
                    // appendComponent, writes this number.
                    if (componentsWritten++ > 0) append(' ')
                    // A span under one second uses the largest unit with a non-zero whole part.
                    // 1500000 ns gives whole 1 and fraction 500000 in "ms", 2500 ns gives whole 2
                    // in "us", and 999 ns is written as "999ns".
                    if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                        when {
                            nanoseconds >= 1000000 -> // fractional part of milliseconds
                                appendFraction(nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false)

                            nanoseconds >= 1000 -> // fractional part of microseconds
                                appendFraction(nanoseconds / 1000, nanoseconds % 1000, 3, "us", false)

                            else -> append(nanoseconds).append("ns")
                        }
                    } else {
                        // fractional part of seconds
                        appendFraction(seconds, nanoseconds, 9, "s", false)
                    }
                }
                // The parenthesis goes in at index 1, right after the '-', giving "-(1h 30m)"
                // rather than "-1h 30m".
                if (isNegative && componentsWritten > 1)
                    insert(1, '(').append(')')
            }.toString()
        }

    /**
     * Without a fraction, only the whole number and the suffix are written.
     */
    private fun StringBuilder.appendFraction(whole: Int, fraction: Int, scale: Int, unitSuffix: String, isoLimit: Boolean) {
        append(whole)
        if (fraction != 0) {
            append('.')
            val fracString = r.J0(scale, fraction.toString())
            val lastNonZero = fracString.indexOfLast { it != '0' }
            val limit = lastNonZero + 1
            // Digits are kept up to the last non-zero one. Fewer than 3 are kept as they are
            // unless isoLimit is set; otherwise the count rounds up to a multiple of 3. So
            // "120000" keeps "12", and "123400" (limit 4, rounded to 6) keeps "123400".
            if (!isoLimit && limit < 3) {
                append(fracString, 0, limit)
            } else {
                val limitUnits = (limit + 2) / 3 * 3  // round up to 3, 6, or 9
                append(fracString, 0, limitUnits)
            }
        }
        append(unitSuffix)
    }

    public fun isInfiniteImpl(): Boolean = rawValue == INFINITE.rawValue || rawValue == NEG_INFINITE.rawValue

    /**
     * A finite value stored in milliseconds is read straight from its count. Everything else goes
     * through toLong, which maps the infinities to Long.MAX_VALUE and Long.MIN_VALUE.
     */
    public val inWholeMilliseconds: Long
        get() = if ((rawValue.toInt() and 1) == 1 && !isInfiniteImpl()) rawValue shr 1 else toLong(DurationUnit.MILLISECONDS)

    /**
     * For millisecond storage the leftover milliseconds are scaled up, so 1234 ms yields
     * 234000000. For nanosecond storage it is the count modulo 10^9, which is negative for a
     * negative count.
     */
    public fun getNanosecondsComponentImpl(): Int =
        if (isInfiniteImpl()) 0
        else (if ((rawValue.toInt() and 1) == 1) (rawValue shr 1) % 1_000 * 1_000_000 else (rawValue shr 1) % 1_000_000_000).toInt()

    public fun toLong(unit: DurationUnit): Long =
        when (rawValue) {
            INFINITE.rawValue -> Long.MAX_VALUE
            NEG_INFINITE.rawValue -> Long.MIN_VALUE
            else -> {
                // shr is an arithmetic shift, so the count keeps its sign; the low bit then picks
                // the unit it is converted from.
                val value = rawValue shr 1
                val sourceUnit = if ((rawValue.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
                unit.timeUnit.convert(value, sourceUnit.timeUnit)
            }
        }

    /**
     * Infinity absorbs any finite operand. Because this is checked first, an infinite this is
     * returned when other is infinite with the same sign, and opposite infinities throw.
     */
    public fun plusImpl(other: Duration): Duration {
        val thisRaw = this.rawValue
        val otherRaw = other.rawValue
        if (isInfiniteImpl()) {
            if (other.isInfiniteImpl() && (thisRaw xor otherRaw) < 0L) {
                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
            }
            return this
        }
        if (other.isInfiniteImpl()) return other
        val unitBit = thisRaw.toInt() and 1
        return if (unitBit == (otherRaw.toInt() and 1)) {
            // both operands have the same representation
            val result = (thisRaw shr 1) + (otherRaw shr 1)
            // For two nanosecond counts, a sum outside the checked range is divided by 1000000
            // before going to w_2.l, which drops its sub-millisecond part.
            if (unitBit == 0) {
                // both operands in nanosecond representation
                if (result in -4611686018426999999L..4611686018426999999L) w_2.n(result) else w_2.l(result / 1000000)
            } else {
                // both operands in millisecond representation
                w_2.m(result)
            }
        } else if (unitBit == 1) {
            // this in millisecond representation, other in nanosecond representation
            addMillisAndNanos(thisRaw shr 1, otherRaw shr 1)
        } else {
            // this in nanosecond representation, other in millisecond representation
            addMillisAndNanos(otherRaw shr 1, thisRaw shr 1)
        }
    }

    /**
     * For 5 ms plus 2500000 ns, otherInMillis is 2 and the millisecond sum is 7, which fits. The
     * result is 7 × 1000000 + 500000 = 7500000 ns, where the leftover term restores the
     * nanoseconds lost by integer division. An out-of-range sum instead goes through f_2.k to
     * w_2.l.
     */
    private fun addMillisAndNanos(resultInMillis: Long, otherInNanos: Long): Duration {
        val otherInMillis = otherInNanos / MILLIS_TO_NANOS
        val mixedValueInMillis = resultInMillis + otherInMillis
        if (mixedValueInMillis !in -4611686018426L..4611686018426L) {
            return w_2.l(f_2.k(mixedValueInMillis))
        }

        val mixedValueInNanos = mixedValueInMillis * MILLIS_TO_NANOS + (otherInNanos - otherInMillis * MILLIS_TO_NANOS)
        return w_2.n(mixedValueInNanos)
    }
}

private const val MILLIS_TO_NANOS = 1_000_000L

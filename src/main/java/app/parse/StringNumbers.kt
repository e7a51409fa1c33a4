package app.parse

import util.AdViewUtils

abstract class StringNumbers : StringsBase() {
    companion object {
        /** Throws a [NumberFormatException] reporting [s] as an invalid number format. */
        @JvmStatic
        fun throwNumberFormat(s: String): Nothing {
            throw NumberFormatException("Invalid number format: '$s'")
        }

        /**
         * Parses the string as a [Int] number and returns the result
         * or `null` if the string is not a valid representation of a number.
         */
        @JvmStatic
        fun String.toIntOrNull(): Int? {
            // Radix is fixed at 10; the check is kept for parity with a general-radix parser.
            AdViewUtils.checkRadix(10)

            if (isEmpty()) return null

            val radix = 10

            var start = 0
            var isNegative = false
            // Limit is held negative: -Int.MAX_VALUE for positive input, Int.MIN_VALUE when a '-'
            // is present, so "-2147483648" parses but "2147483648" returns null.
            var limit = -Int.MAX_VALUE
            val firstChar = this[0]
            // Any char below '0' may be a sign; a lone sign or any other such char yields null.
            if (firstChar < '0') { // possible leading sign
                if (length == 1) return null
                start = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar != '+') {
                    return null
                }
            }

            // The value is accumulated negated, so the most negative number fits as well
            val limitForMaxRadix = -Int.MAX_VALUE / 36
            var limitBeforeMul = limitForMaxRadix
            var result = 0
            var index = start
            while (index < length) {
                val digit = Character.digit(this[index].code, radix)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    // The bound was already tightened, so the value is past range.
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = limit / radix
                    if (result < limitBeforeMul) return null
                }

                val next = result * radix
                // Checks next - digit >= limit without overflowing; e.g. for positive input,
                // 214748364 * 10 = 2147483640, and digit 8 would exceed -2147483647.
                if (next < limit + digit) return null

                result = next - digit
                index++
            }
            // Result is negative or zero here; negating is safe because a positive limit never
            // reaches Int.MIN_VALUE.
            return if (isNegative) result else -result
        }


        /**
         * Parses the string as a [Long] number and returns the result
         * or `null` if the string is not a valid representation of a number.
         */
        @JvmStatic
        fun String.toLongOrNull(): Long? {
            AdViewUtils.checkRadix(10)

            if (isEmpty()) return null

            val radix = 10

            var start = 0
            var isNegative = false
            // Same scheme as the Int version with Long bounds, so "-9223372036854775808" parses
            // and its positive twin returns null.
            var limit = -Long.MAX_VALUE
            val firstChar = this[0]
            if (firstChar < '0') { // possible leading sign
                if (length == 1) return null
                start = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Long.MIN_VALUE
                } else if (firstChar != '+') {
                    return null
                }
            }

            // The value is accumulated negated, so the most negative number fits as well
            val limitForMaxRadix = -Long.MAX_VALUE / 36
            var limitBeforeMul = limitForMaxRadix
            var result = 0L
            var index = start
            while (index < length) {
                val digit = Character.digit(this[index].code, radix)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) return null
                    limitBeforeMul = limit / radix
                    if (result < limitBeforeMul) return null
                }

                val next = result * radix
                // Overflow test done as a comparison before subtracting the digit.
                if (next < limit + digit) return null

                result = next - digit
                index++
            }
            return if (isNegative) result else -result
        }
    }
}

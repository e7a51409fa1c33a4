package app.parse

/**
 * As a data class, equality compares both value and range.
 */
public data class MatchGroup(
        /**
         * The value of the captured group.
         */
        public val value: String,

        /**
         * Range of indices in the original character sequence, where this group was matched.
         */
        public val range: IntRange
)

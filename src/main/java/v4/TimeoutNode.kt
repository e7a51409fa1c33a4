/*
 * Holds one timeout entry's link and deadline, and, in the companion, the lock, condition and list
 * head that all entries share.
 */
package v4

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * One pending timeout in a list ordered by deadline; the list starts at [head], a sentinel node.
 * The watchdog waits on [condition] (under [lock]) for the first deadline.
 */
class TimeoutNode {
    @JvmField
    var next: TimeoutNode? = null

    @JvmField
    var timeoutAtNanos: Long = 0L

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        @JvmField
        var head: TimeoutNode? = null

        const val awaitTimeoutMillis = 60_000L

        /**
         * 60,000 ms becomes 60,000,000,000 ns, so it compares directly with nanosecond deadlines
         * such as timeoutAtNanos.
         */
        @JvmField
        val idleTimeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(awaitTimeoutMillis)
    }
}

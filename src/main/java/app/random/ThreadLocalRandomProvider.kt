/*
 * Draws every value from the calling thread's ThreadLocalRandom, so threads never share one
 * generator.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : O3.a_2() {
	/**
	 * Returns 0 through until - 1; an until of 0 or less makes nextInt throw
	 * IllegalArgumentException.
	 */
	override fun f(until: Int): Int {
		return ThreadLocalRandom.current().nextInt(0, until)
	}

	override fun h(from: Long, until: Long): Long {
		return ThreadLocalRandom.current().nextLong(from, until)
	}

	override fun i(): java.util.Random {
		return ThreadLocalRandom.current()
	}
}

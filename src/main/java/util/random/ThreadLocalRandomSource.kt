/*
 * Implements a_2's random methods by delegating each one to ThreadLocalRandom.current(). Every
 * call therefore uses the calling thread's own generator, with no shared lock.
 */
package util.random

import ct.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : a_2() {
    override fun t(): Random = ThreadLocalRandom.current()

    /**
     * The upper bound is exclusive, and from must be less than until or nextInt throws
     * IllegalArgumentException.
     */
    override fun n(from: kotlin.Int, until: kotlin.Int): kotlin.Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun r(from: kotlin.Long, until: kotlin.Long): kotlin.Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun q(until: kotlin.Long): kotlin.Long = ThreadLocalRandom.current().nextLong(until)

    override fun i(until: kotlin.Double): kotlin.Double = ThreadLocalRandom.current().nextDouble(until)
}

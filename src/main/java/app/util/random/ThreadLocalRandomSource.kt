/*
 * Returns numbers from the calling thread's own generator, fetched fresh on each call and never
 * stored.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source that delegates to [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomSource() {

    /**
     * from is inclusive and until exclusive; from must be below until.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun asJavaRandom(): Random =
        ThreadLocalRandom.current()
}

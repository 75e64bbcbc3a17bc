/*
 * Turns a reader, iterator, array or iterable, chosen by kind, into a Sequence; kind 0 reads
 * source as a BufferedReader line by line.
 */
package app.io.walk

import app.sequence.Sequence

class IterableWrapper(
    val source: Any?,
    val kind: Int,
) : Sequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                LineIterator(this)
            }

            1 -> {
                // Every call returns the same iterator, so it can be walked only once.
                source as Iterator<Any?>
            }

            2 -> {
                val array = source as Array<Any?>
                array.iterator()
            }

            else -> {
                val iterable = source as Iterable<Any?>
                iterable.iterator()
            }
        }
    }
}

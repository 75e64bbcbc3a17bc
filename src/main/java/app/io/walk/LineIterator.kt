package app.io.walk

import app.event.MutableCollectionMarker
import java.io.BufferedReader
import java.util.NoSuchElementException

/**
 * Holds one line of lookahead: hasNext reads it and next hands it out.
 */
class LineIterator(
    val sequence: IterableWrapper,
) :
    kotlin.collections.Iterator<String>,
    MutableCollectionMarker {
    var nextLine: String? = null
    var endReached = false

    /**
     * Returns `true` if the iteration has more elements, i.e., calling [next] will
     * return the element instead of throwing an exception.
     *
     * Rethrows any exception from the underlying reader.
     */
    override fun hasNext(): Boolean {
        val line =
            if (nextLine == null && !endReached) {
                val value = (sequence.source as BufferedReader).readLine()

                this.nextLine = value
                if (value == null) {
                    endReached = true
                }
                this.nextLine
            } else {
                // Calling hasNext more than once without next reads nothing new, so no line is
                // skipped.
                nextLine
            }

        return line != null
    }

    /**
     * Returns the next element in the iteration.
     *
     * Rethrows any exception from the underlying reader.
     */
    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val value = nextLine
        // Clearing the line makes the next hasNext read a fresh one.
        nextLine = null

        return value as String
    }
}

/*
 * Iterates over a persistent ordered set builder, allows removal, and fails fast when the builder
 * changes from outside. It compares the hash map builder's modCount with a recorded value and
 * refreshes that value after its own removals.
 */
package persistent.set.iterators

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder
import app.collections.ImmutableMapIterator

internal class PersistentOrderedSetIterator<E : Any>(
    private val builder: PersistentOrderedSetBuilder<E>
) : ImmutableMapIterator<E>(builder.firstElement, builder.hashMapBuilder, 1) {
    private var expectedModCount = builder.hashMapBuilder.modCount
    private var canRemove = false
    private var lastReturned: E? = null

    override fun next(): E {
        // Checked before each step, so an outside change makes the next call throw.
        if (builder.hashMapBuilder.modCount != expectedModCount) throw ConcurrentModificationException()
        val next = super.next()
        lastReturned = next
        canRemove = true
        return next
    }

    override fun remove() {
        // Only one remove is allowed per next; a second call, or a call before any next, throws.
        if (!canRemove) throw IllegalStateException()
        builder.remove((lastReturned as E))
        lastReturned = null
        canRemove = false
        // Re-reads modCount so this iterator's own removal does not trip the check in next.
        expectedModCount = builder.hashMapBuilder.modCount
        index--
    }
}

/*
 * Gives a read-only list its equality, hashing and searching, built on the size, get and iteration
 * that subclasses supply. Iterators, list iterators and sublists are views that read back through
 * this list instead of copying it.
 */
package app.collections

import iteration.IndexedIterator

abstract class ImmutableList2 : AbstractCollection<Any?>(), List<Any?> {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        val otherList = other as List<*>
        // Sizes are compared first, so the paired walk below can call otherIter.next() without
        // running past the end of the other list.
        if (size != otherList.size) return false
        val otherIter = otherList.iterator()
        val thisIter = iterator()
        while (thisIter.hasNext()) {
            if (thisIter.next() != otherIter.next()) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = 1
        val iter = iterator()
        while (iter.hasNext()) {
            val el = iter.next()
            // This uses the same 31-based formula as the List contract, so equal lists hash alike,
            // and null counts as 0. For [1, 2] it gives (31*1+1)*31+2 = 994.
            hash = (hash * 31) + (el?.hashCode() ?: 0)
        }
        return hash
    }

    override fun indexOf(element: Any?): Int {
        val iter = iterator()
        var idx = 0
        while (iter.hasNext()) {
            if (iter.next() == element) return idx
            idx++
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> {
        return IndexedIterator(this, 0)
    }

    override fun lastIndexOf(element: Any?): Int {
        val lastIndex = size
        val iter = listIterator(lastIndex)
        while (iter.hasPrevious()) {
            if (iter.previous() == element) {
                // After previous(), nextIndex() is the position of the element just returned, so
                // this is the index of the last match.
                return iter.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<Any?> {
        return ImmutableListIterator(this, 0)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        return ImmutableSubList(this, fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return ImmutableListIterator(this, index)
    }
}

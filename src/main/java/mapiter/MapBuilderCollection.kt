/*
 * Presents a MapBuilder as a collection of its entries (kind 0) or of its keys (any other kind),
 * reading size from backing.i and emptiness from the builder itself. Iteration hands out a
 * MapBuilderIterator over the same builder. Adding always throws UnsupportedOperationException,
 * while removal and clear act on the builder directly.
 */
package mapiter

import app.collections.AbstractCollectionBase
import kotlin.collections.builders.MapBuilder

/**
 * Entry view ([kind] 0) or key view (any other [kind]) of a [MapBuilder].
 */
internal class MapBuilderCollection<T>(
    private val backing: MapBuilder<Any?, Any?>,
    private val kind: Int,
) : AbstractCollectionBase<T>() {
    override val size: Int
        get() = backing.i

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<T> = when (kind) {
        0 -> MapBuilderIterator(backing, 0) as MutableIterator<T>
        else -> MapBuilderIterator(backing, 1) as MutableIterator<T>
    }

    override fun add(element: T): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<T>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: T): Boolean {
        return when (kind) {
            0 -> {
                // An element that is not a Map.Entry can never match in the entry view, so false
                // comes back before any call on the builder.
                if (element !is Map.Entry<*, *>) return false
                backing.c()
                // The entry is removed only when h gives a non-negative index and the value stored
                // there equals the entry's value; e.g. removing k=2 while k maps to 3 returns
                // false and leaves the map as it was.
                val index = backing.h(element.key)
                if (index < 0) return false
                if (backing.b!![index] != element.value) return false
                backing.m(index)
                true
            }

            else -> {
                backing.c()
                // In the key view the element itself is looked up, and a negative index means it
                // is absent.
                val index = backing.h(element)
                if (index < 0) return false
                backing.m(index)
                true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun contains(element: T): Boolean {
        return when (kind) {
            0 -> {
                if (element !is Map.Entry<*, *>) return false
                // Entry membership is decided by e on the whole entry, while the key view asks
                // containsKey.
                backing.e(element as Map.Entry<Any?, Any?>)
            }

            else -> backing.containsKey(element)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun containsAll(elements: Collection<T>): Boolean {
        return when (kind) {
            // The entry view hands the whole collection to d; the key view falls back to the
            // inherited containsAll.
            0 -> backing.d(elements as Collection<Map.Entry<Any?, Any?>>)
            else -> super.containsAll(elements)
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        // c() runs before the inherited bulk removal here and in removeAll, just as it does before
        // each lookup in remove.
        backing.c()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()
}

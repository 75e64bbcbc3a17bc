/*
 * Walks the slots of a MapBuilder from index upward while it stays below map.f, returning for each
 * slot an entry, its key or its value depending on kind. Construction records map.h as the
 * expected modification count, sets lastIndex to -1 and calls initNext before the first next().
 * Each next() checks for comodification, throws NoSuchElementException once index reaches f,
 * stores the slot in lastIndex, advances index and then calls initNext again from the new
 * position.
 */
package mapiter

import iterators.BaseMapIterator
import kotlin.collections.builders.MapBuilder

/**
 * Iterates a [MapBuilder]; [kind] 0 yields entries, 1 yields keys, anything else yields values.
 */
internal class MapBuilderIterator<K, V>(
    map: MapBuilder<K, V>,
    private val kind: Int,
) : BaseMapIterator(0), MutableIterator<Any?> {

    init {
        this.map = map
        lastIndex = -1
        expectedModCount = map.h
        initNext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        return when (kind) {
            0 -> {
                checkForComodification()
                val current = index
                val builder = map as MapBuilder<K, V>
                // E.g. with index 2 and f 3 this call returns slot 2 and sets index to 3 before
                // initNext runs.
                if (current >= builder.f) throw NoSuchElementException()
                index = current + 1
                lastIndex = current
                // The entry keeps only the slot index, so its key and value are read from the
                // builder whenever they are asked for.
                val next = MapBuilderEntry(builder, current)
                initNext()
                next
            }

            1 -> {
                checkForComodification()
                val current = index
                val builder = map as MapBuilder<K, V>
                if (current >= builder.f) throw NoSuchElementException()
                index = current + 1
                lastIndex = current
                val key = builder.a[current]
                initNext()
                key
            }

            else -> {
                checkForComodification()
                val current = index
                val builder = map as MapBuilder<K, V>
                if (current >= builder.f) throw NoSuchElementException()
                index = current + 1
                lastIndex = current
                val values = builder.b!!
                // The value branch reads the slot back through lastIndex, which was just set to
                // the current slot.
                val value = values[lastIndex]
                initNext()
                value
            }
        }
    }
}

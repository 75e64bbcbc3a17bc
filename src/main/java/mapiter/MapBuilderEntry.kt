/*
 * Wraps one slot of a MapBuilder: key and value are read from map.a and map.b at index on every
 * access rather than held, so the entry follows later changes to that slot. equals and hashCode
 * follow the Map.Entry contract, so it equals any entry with the same key and value.
 */
package mapiter

import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntry<K, V>(
    private val map: MapBuilder<K, V>,
    private val index: Int,
) : MutableMap.MutableEntry<K, V> {
    override val key: K
        get() = map.a[index]

    override val value: V
        get() {
            val backing = map.b
            return backing!![index]
        }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(newValue: V): V {
        map.c()
        var values = map.b
        // When map.b is still null, an array as long as map.a is created and stored back into the
        // builder before the write, so value can read it afterwards; the old value returned is
        // then null.
        if (values == null) {
            val length = map.a.size
            if (length < 0) throw IllegalArgumentException("capacity must be non-negative.")
            values = arrayOfNulls<Any>(length) as Array<V>
            map.b = values
        }
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }

    override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    override fun hashCode(): Int {
        val key = key
        val value = value
        // A null key or value counts as 0; e.g. key hash 5 with value hash 3 gives 6.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}

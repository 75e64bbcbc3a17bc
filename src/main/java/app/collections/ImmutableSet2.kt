/*
 * Supplies set equality and hashing for read-only sets. Equal size plus containsAll means the
 * members are the same, and the hash sums element hashes, so iteration order never changes it and
 * null counts as 0.
 */
package app.collections

abstract class ImmutableSet2 : AbstractCollection<Any?>(), Set<Any?> {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        return if (size == other.size) {
            containsAll(other)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var hash = 0
        val iter = iterator()
        while (iter.hasNext()) {
            val el = iter.next()
            hash += el?.hashCode() ?: 0
        }
        return hash
    }
}

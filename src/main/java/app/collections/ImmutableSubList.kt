/*
 * Presents the range fromIndex until toIndex of another immutable list as a list of its own,
 * reading through to it on every get.
 */
package app.collections

import app.ui.helpers3.ComposeWidgets
import java.util.RandomAccess

class ImmutableSubList(
    private val list: ImmutableList2,
    private val fromIndex: Int,
    toIndex: Int
) : ImmutableList2(), RandomAccess {

    init {
        ComposeWidgets.checkFromToIndex(fromIndex, toIndex, list.size)
    }

    private val length = toIndex - fromIndex

    override val size: Int
        get() = length

    override fun get(index: Int): Any? {
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        // Indices are shifted by fromIndex, so with fromIndex 2, index 1 reads list[3].
        return list[fromIndex + index]
    }
}

/*
 * A mutable list of Item that copies the given items into its own ArrayList and forwards every
 * read and write to that copy, tagging each instance with a string id.
 */
package app.common.runnable

import android.os.Handler
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

class ItemList2(items: Collection<Item>) : AbstractList<Item>() {

    companion object {
        val idCounter = AtomicInteger()
    }

    /**
     * The shared counter starts at zero, so the first list gets "1" and the next "2"; the atomic
     * increment keeps ids distinct across threads.
     */
    val id = idCounter.incrementAndGet().toString()
    val items = ArrayList(items)
    val extras = ArrayList<Any>()
    var handler: Handler? = null

    constructor(vararg items: Item) : this(items.asList())

    override val size: Int
        get() = items.size

    override fun get(index: Int) = items[index]

    override fun set(index: Int, element: Item) = items.set(index, element)

    override fun add(index: Int, element: Item) = items.add(index, element)

    override fun add(element: Item) = items.add(element)

    override fun removeAt(index: Int) = items.removeAt(index)

    override fun clear() = items.clear()
}

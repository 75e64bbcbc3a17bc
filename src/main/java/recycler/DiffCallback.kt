package recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * The list diff the adapters share: two items are the same row, and unchanged, when they are
 * equal. Subclasses narrow either test (areItemsSame by an id, areContentsSame by the fields shown).
 */
open class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    open fun areItemsSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun areContentsSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemsSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = areContentsSame(oldItem, newItem)
}

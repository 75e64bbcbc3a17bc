/*
 * Lets DiffUtil tell list items apart by a selected key and compare their contents by equals.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback<T : Any>(private val keySelector: (T) -> Any?) : DiffUtil.ItemCallback<T>() {

    /**
     * Two items with null keys count as the same item, because null == null is true.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = keySelector(oldItem) == keySelector(newItem)

    /**
     * Contents match when both items are equal.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T) =
        oldItem.equals(newItem)
}

package app.ui.base

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback<T : Any>(private val keySelector: (T) -> Any?) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.equals(newItem)

    /**
     * Contents match when keySelector yields equal keys for both items.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T) =
        keySelector(oldItem) == keySelector(newItem)
}

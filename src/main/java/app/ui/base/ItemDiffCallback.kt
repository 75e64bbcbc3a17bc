package app.ui.base

import app.util.func.Callback
import diff.DiffCallback

internal class ItemDiffCallback(private val keySelector: Callback) : DiffCallback() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.equals(newItem)

    /**
     * Contents match when keySelector yields equal keys for both items.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        keySelector(oldItem) == keySelector(newItem)
}

/*
 * Tells RecyclerView's DiffUtil how to match and compare either whole widgets or the products
 * within a widget.
 */
package home.widget

import androidx.recyclerview.widget.DiffUtil
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent

/**
 * Type 0 treats items as WidgetData. Any other value treats them as WidgetProductContent, and a
 * mismatched item throws ClassCastException.
 */
class WidgetDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        when (type) {
            0 -> {
                return (oldItem as WidgetData).widgetId == (newItem as WidgetData).widgetId
            }
            else -> {
                return (oldItem as WidgetProductContent).productId == (newItem as WidgetProductContent).productId
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        when (type) {
            0 -> {
                // Requires both full equality and equal productContents, so a widget counts as
                // unchanged only if both checks pass.
                return oldItem == newItem && (oldItem as WidgetData).productContents == (newItem as WidgetData).productContents
            }
            else -> {
                // Changes in cart quantity must also match for the row to count as unchanged.
                return oldItem == newItem && (oldItem as WidgetProductContent).quantityInCart == (newItem as WidgetProductContent).quantityInCart
            }
        }
    }

}

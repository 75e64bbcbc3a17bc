/*
 * Immutable status filter: name, value and whether it is selected.
 */
package app.order

data class OrderStatusFilter(
    val name: String,
    val value: String,
    val isSelected: Boolean
)

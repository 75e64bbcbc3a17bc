/*
 * Immutable value holding an id, a condition text and a selected flag.
 */
package invoice

data class InvoiceReturnInfoItem(
    val id: Int,
    val conditionItem: String,
    val isSelected: Boolean
)

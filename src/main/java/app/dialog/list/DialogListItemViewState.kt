/*
 * Immutable state for one dialog list row, including selection styling and radio visibility.
 */
package app.dialog.list

data class DialogListItemViewState(
    val name: String,
    val showAsHtml: Boolean,
    val selectedItemDrawable: Int?,
    val selectedTextColor: Int?,
    val isChecked: Boolean,
    val showRadioButton: Boolean
)

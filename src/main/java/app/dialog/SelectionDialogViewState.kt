/*
 * Immutable dialog state holding a title, its content and close-button visibility, all defaulted.
 */
package app.dialog

data class SelectionDialogViewState(
    val dialogTitle : String = "",
    val dialogContent : DialogContent = DialogContent(),
    val isCloseButtonVisible : Boolean = true
)

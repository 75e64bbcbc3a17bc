/*
 * Immutable holder pairing a dialog's message text with a list of untyped items.
 */
package app.dialog

data class DialogContent(
    val dialogMessageText : String = "",
    val dialogItems : List<Any> = listOf()
)

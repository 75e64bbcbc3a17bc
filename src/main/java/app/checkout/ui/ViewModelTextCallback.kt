/*
 * Error callback for SavedCardsViewModel validators. It stores the message as the card number
 * error for kind 0, and as the phone error otherwise. A value that is not a String throws.
 */
package app.checkout.ui

class ViewModelTextCallback(
    val viewModel: SavedCardsViewModel,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val message = value as String
        when (kind) {
            0 -> {
                viewModel.cardNumberErrorMessage.value = message
                return Unit
            }
            else -> {
                viewModel.phoneErrorMessage.value = message
                return Unit
            }
        }
    }
}

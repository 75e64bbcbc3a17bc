/*
 * Success callback for SavedCardsViewModel validators. It clears the card number error for kind 0,
 * and the phone error for any other kind.
 */
package app.checkout.ui

class ViewModelActionCallback(
    val viewModel: SavedCardsViewModel,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                viewModel.cardNumberErrorMessage.value = null
                return Unit
            }
            else -> {
                viewModel.phoneErrorMessage.value = null
                return Unit
            }
        }
    }
}

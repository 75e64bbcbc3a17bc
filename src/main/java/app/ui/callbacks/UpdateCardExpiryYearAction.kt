/*
 * Writes the typed expiry year into the view state. It clears any error and message, sets the card
 * info background and sets textColor to null.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardExpiryYearAction(private val year: String) :
    StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardExpiryYear = it.cardExpiryYear.copy(
                value = year,
                isError = false,
                getErrorMessage = { _ -> "" },
                background = R.drawable.card_info_background,
                textColor = null
            )
        )
    }
}

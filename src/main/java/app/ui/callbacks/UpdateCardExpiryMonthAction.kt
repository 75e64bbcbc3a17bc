/*
 * Saves the entered expiry month and returns the field to its normal display. It clears the error
 * flag and message, restores the card info background drawable and drops any text colour override.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardExpiryMonthAction(private val month: String) :
    StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardExpiryMonth = it.cardExpiryMonth.copy(
                value = month,
                isError = false,
                getErrorMessage = { _ -> "" },
                background = R.drawable.card_info_background,
                textColor = null
            )
        )
    }
}

/*
 * Stores the entered card number and decides whether the field should show the card number error.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardNumberAction(
    private val cardNumber: String,
    private val isValidCardNumber: Boolean
) : StateTransform {

    /**
     * Numbers of six characters or fewer are never flagged. For example, seven characters with
     * isValidCardNumber false sets isError, while "411111" is not flagged even if invalid.
     */
    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardNumber = it.cardNumber.copy(
                value = cardNumber,
                isError = cardNumber.length > 6 && !isValidCardNumber,
                getErrorMessage = { context -> context.getString(R.string.error_card_number) }
            )
        )
    }
}

/*
 * Stores a newly typed CVV and resets the field to its plain look: the error is cleared, the
 * message is empty, the default card info background is used and there is no text colour override.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardCvvAction(private val cvv: String) :
    StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cvv = it.cvv.copy(
                value = cvv,
                isError = false,
                getErrorMessage = { _ -> "" },
                background = R.drawable.card_info_background,
                textColor = null
            )
        )
    }
}

/*
 * Writes the typed card owner into the view state and clears any error flag and message.
 * Background and text colour stay as they were.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardOwnerAction (
    private val cardOwner: String
) : StateTransform {
    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardOwner = it.cardOwner.copy(
                value = cardOwner,
                isError = false,
                getErrorMessage = { "" }
            )
        )
    }
}

/*
 * Saves the typed card name and clears that field's error and message. Background and text colour
 * are left as they were.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCardNameAction(private val cardName: String): StateTransform {
    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardName = it.cardName.copy(
                value = cardName,
                isError = false,
                getErrorMessage = { "" }
            )
        )
    }
}

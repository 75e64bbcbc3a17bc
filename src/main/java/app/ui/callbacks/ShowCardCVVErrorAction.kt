/*
 * Stores the error message resource id given at construction as cvvErrorMessageResId in the card
 * model, so the view state carries the CVV error to show.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class ShowCardCVVErrorAction(
    private val errorMessageResId: Int,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                cvvErrorMessageResId = errorMessageResId,
            ),
        )
    }
}

/*
 * Sets the selected payment card type in the card model to the value given at construction.
 * ClearMasterPassInformationAction forces this same field back to NEW_CARD.
 */
package app.ui.callbacks

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType

data class UpdateSelectedPaymentCardTypeAction(
    private val selectedPaymentCardType: CheckoutPaymentCardType,
) : StateTransform {
    override fun transform(state: ViewDataState): ViewDataState = state.mapViewState {
        it.copy(
            cardInformationUiModel = it.cardInformationUiModel.copy(
                selectedPaymentCardType = selectedPaymentCardType,
            ),
        )
    }
}

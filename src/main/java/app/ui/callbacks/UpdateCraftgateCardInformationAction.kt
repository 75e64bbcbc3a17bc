/*
 * Replaces the saved Craftgate card information in the view state with the given object and
 * changes no other field. The update goes through mapViewState and a copy of the view state.
 */
package app.ui.callbacks

import app.checkout.model.CheckoutCraftgateSavedCardInformation
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class UpdateCraftgateCardInformationAction (
    private val craftgateSavedCardInformation: CheckoutCraftgateSavedCardInformation
) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            craftgateCardInformation = craftgateSavedCardInformation
        )
    }
}

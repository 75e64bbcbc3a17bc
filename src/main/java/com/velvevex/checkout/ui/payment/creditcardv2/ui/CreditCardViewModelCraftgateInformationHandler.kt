/*
 * Turns Craftgate saved-card information into view model events. An empty card list clears the
 * saved-card state, but only while the current card type is CRAFTGATE_SAVED_CARD, so other payment
 * types are left alone. A non-empty list updates that state.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.model.CheckoutCraftgateSavedCardInformation
import app.ui.callbacks.ClearCraftgateSavedCardInformationAction
import app.ui.callbacks.UpdateCraftgateCardInformationAction
import cardtype.getCardType
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import checkout.payment2.CraftgateSavedCard
import checkout.payment2.LinkStyle

class CreditCardViewModelCraftgateInformationHandler(
    private val viewModel: CreditCardViewModel
) : Function1<CheckoutCraftgateSavedCardInformation, Unit> {
    override fun invoke(p1: CheckoutCraftgateSavedCardInformation) {
        if (p1.listOfCards.isEmpty()) {
            if (viewModel.stateContainer.getCardType() == CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD) {
                viewModel.sendEvent(ClearCraftgateSavedCardInformationAction)
            }
        } else {
            viewModel.sendEvent(UpdateCraftgateCardInformationAction(p1))
            // Installments are requested only after the update event is sent, and only when a card
            // is selected; with no selected card nothing more happens.
            p1.selectedSavedCard?.let { selectedCard ->
                viewModel.fetchInstallments(CraftgateSavedCard(selectedCard, LinkStyle.DEFAULT))
            }
        }
    }
}

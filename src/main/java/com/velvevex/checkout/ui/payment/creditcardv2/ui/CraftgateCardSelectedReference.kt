/*
 * Function object called with a chosen saved card. It first sends an event to close the card
 * selection dialog, then asks for a delete confirmation dialog keyed by that card's token.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkout.payment.state.DismissSelectionDialog
import checkout.payment.state.ShowCraftgateDeleteCardConfirmationDialog
import checkout.savedcards.SavedCardItem

class CraftgateCardSelectedReference(
    private val receiver: CreditCardViewModel
) : (SavedCardItem) -> Unit {
    override operator fun invoke(card: SavedCardItem) {
        with(receiver) {
            eventChannel.trySend(DismissSelectionDialog)
            eventChannel.trySend(
                ShowCraftgateDeleteCardConfirmationDialog(
                    cardToken = card.cardToken
                )
            )
        }
    }
}

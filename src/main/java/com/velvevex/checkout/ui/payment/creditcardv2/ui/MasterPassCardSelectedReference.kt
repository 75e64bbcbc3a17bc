/*
 * Function object called with a chosen MasterPass card. It first sends an event to close the
 * selection dialog, then picks the follow-up dialog from how many MasterPass cards are saved in
 * state.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkout.payment.state.DismissSelectionDialog
import checkout.payment.state.ShowMasterPassDeleteCardConfirmationDialog
import checkout.payment.state.ShowMasterPassResetLinksWarningDialog
import payment.masterpass.MasterPassCardItem

class MasterPassCardSelectedReference(
    private val receiver: CreditCardViewModel
) : (MasterPassCardItem) -> Unit {
    override operator fun invoke(card: MasterPassCardItem) {
        with(receiver) {
            eventChannel.trySend(DismissSelectionDialog)
            with(stateContainer.getMasterPassState()) {
                // With exactly one saved card, a links-reset warning is shown instead of a delete
                // confirmation. With zero or two or more, the confirmation carries the card's
                // name, or an empty string if the card has none.
                if (savedCardsState.data.cards.size == 1) {
                    eventChannel.trySend(ShowMasterPassResetLinksWarningDialog())
                } else {
                    eventChannel.trySend(
                        ShowMasterPassDeleteCardConfirmationDialog(
                            2131952479,
                            alias = card.name.orEmpty()
                        )
                    )
                }
            }
        }
    }
}

/*
 * Reacts to a choice on the credit card payment screen; the integer action decides whether it
 * finalizes payment, selects a Craftgate saved card or selects a MasterPass saved card. The
 * argument is cast to the card type of its branch, so the caller must pass a SavedCardItem for
 * action 1 and a MasterPassSavedCardItem for any action other than 0 and 1. A wrong type or null
 * there throws ClassCastException. For either card type, an unselectable card only shows an error
 * and leaves the dialog open. A selectable card closes the dialog and, if it differs from the
 * current selection, publishes the new card, fetches installments for it and launches a follow-up
 * coroutine.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.lifecycle.viewModelScope
import app.ui.callbacks.UpdateSelectedCraftgateCardAction
import app.ui.callbacks.UpdateSelectedMasterPassCardAction
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.telvonia.androidcore.coroutines.safeLaunch
import checkout.savedcards.SavedCardItem
import checkout.payment.state.DismissSelectionDialog
import checkout.payment.state.ShowResourceErrorMessage
import checkout.payment2.CraftgateSavedCard
import checkout.payment2.LinkStyle
import checkout.payment2.MasterPassSavedCard
import masterpass.MasterPassSavedCardItem

class CardSelectionAction(
    private val action: Int,
    private val creditCardFragment: CreditCardFragment
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        val viewModel = creditCardFragment.viewModel
        when (action) {
            0 -> { // FINALIZE PAYMENT
                viewModel.cartOperations.refreshCart()
                // When there is no session, orEmpty supplies the order number, so finalizePayment
                // is still called; its errors go to handleError.
                LocalFirstOfflineRepositoryResource.safeLaunchIn(
                    viewModel.wrapWithLoading(
                        viewModel.creditCardDomain.finalizePayment(orderNo = viewModel.expiryValidator.state.cartHolder.session?.orderNo.orEmpty())
                            .onEachResource(
                                onError = viewModel::handleError
                            )
                    ),
                    viewModel.viewModelScope
                )
            }
            1 -> { // CRAFTGATE CARD
                val selectedCard = obj as SavedCardItem

                viewModel.run {
                    if (!selectedCard.isSelectable) {
                        eventChannel.trySend(ShowResourceErrorMessage(R.string.cvv_saved_card_first_time_error_message))
                    } else {
                        eventChannel.trySend(DismissSelectionDialog)
                        val currentSelectedCard = stateContainer.currentState().payment.craftgate.selectedCard

                        // Cards are compared by token, so reselecting the current card only
                        // dismisses the dialog. With no current selection, any card whose token is
                        // non-null counts as new, while a null token matches it and nothing is
                        // updated.
                        if (selectedCard.cardToken != currentSelectedCard?.cardToken) {
                            sendEvent(UpdateSelectedCraftgateCardAction(selectedCard))
                            fetchInstallments(CraftgateSavedCard(selectedCard, LinkStyle.CARD_SELECTION))
                            viewModel.viewModelScope.safeLaunch {
                                onSelectedCraftgateCardUpdated(viewModel, selectedCard)
                            }
                        }
                    }
                }
            }
            else -> { // MASTERPASS CARD
                val selectedCard = obj as MasterPassSavedCardItem
                viewModel.run {
                    if (!selectedCard.isSelectable) {
                        eventChannel.trySend(ShowResourceErrorMessage(R.string.cvv_saved_card_first_time_error_message))
                    } else {
                        eventChannel.trySend(DismissSelectionDialog)
                        val currentCard = stateContainer.currentState().payment.masterPass.selectedCard
                        // Cards are compared by uniqueId: if both ids are null, or the current
                        // card is absent and the selected id is null, the comparison is equal and
                        // the selection is left unchanged.
                        if (selectedCard.uniqueId != currentCard?.uniqueId) {
                            // UPDATE SELECTED CARD
                            sendEvent(UpdateSelectedMasterPassCardAction(selectedCard))
                            val card = selectedCard.uniqueId
                            fetchInstallments(MasterPassSavedCard(selectedCard, LinkStyle.CARD_SELECTION))
                            // A card with a null uniqueId can still be published and have
                            // installments fetched when the current card has an id, but
                            // onSelectedMasterPassCardUpdated is skipped.
                            if (card != null) {
                                viewModel.viewModelScope.safeLaunch {
                                    onSelectedMasterPassCardUpdated(viewModel, card)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

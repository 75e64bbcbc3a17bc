/*
 * Runs one of four checkout card actions, picked by a fixed index, against the view model of the
 * presenter's fragment, and does nothing when the presenter is null. Index 0 toggles between
 * entering a new card and the saved card type from resolveCardType, sending events in order and
 * fetching installments for a saved card. Indexes 1 and 2 handle the MasterPass link component,
 * and any other index links MasterPass cards.
 */
package cardinformation

import actions.RemoveCreditCardInfoAction
import actions.RemoveInstallmentOptionsAction
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.MasterpassLinkType
import checkout.payment.state.CreditCardRoute
import app.crypto.keymanager.KeyManagerBase
import app.ui.callbacks.HideMasterPassLinkComponentAction
import app.ui.callbacks.UpdateSelectedPaymentCardTypeAction
import checkout.payment2.CraftgateSavedCard
import checkout.payment2.LinkStyle
import checkout.payment2.MasterPassSavedCard

class CardPaymentActionListener(
    val presenter: CreditCardRoute?,
    val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                // Switches between a new card and the available saved card type
                presenter?.run {
                    val viewModel = fragment.viewModel
                    val stateContainer = viewModel.stateContainer
                    val cardInformationSelectedPaymentCardType = stateContainer.state.cardInformation.selectedPaymentCardType
                    val isNewCard = cardInformationSelectedPaymentCardType == CheckoutPaymentCardType.NEW_CARD
                    // The next type flips from NEW_CARD to the resolved saved type, and from that
                    // saved type back to NEW_CARD. Any other selection, such as Craftgate selected
                    // while MasterPass has cards, throws NoWhenBranchMatchedException.
                    val nextCardInformationSelectedPaymentCardType = when {
                        isNewCard -> stateContainer.state.cardInformation.resolveCardType()
                        cardInformationSelectedPaymentCardType == stateContainer.state.cardInformation.resolveCardType() -> CheckoutPaymentCardType.NEW_CARD
                        else -> throw NoWhenBranchMatchedException()
                    }
                    when (nextCardInformationSelectedPaymentCardType) {
                        CheckoutPaymentCardType.NEW_CARD -> {
                            // Installment options are removed and then the selection is set to
                            // NEW_CARD. No installments are fetched on this path.
                            viewModel.sendEvent(event = RemoveInstallmentOptionsAction)
                            viewModel.sendEvent(event = UpdateSelectedPaymentCardTypeAction(cardInformationSelectedPaymentCardType = CheckoutPaymentCardType.NEW_CARD))
                        }
                        CheckoutPaymentCardType.MASTER_PASS_CARD, CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD -> {
                            // Captures the card state before any event is sent, so the type
                            // resolved below and the saved card read both come from this snapshot.
                            val cardInformation = stateContainer.state.cardInformation
                            // Entered card details are cleared before the selection changes to the
                            // saved card type.
                            viewModel.sendEvent(event = RemoveCreditCardInfoAction)
                            viewModel.sendEvent(event = UpdateSelectedPaymentCardTypeAction(cardInformationSelectedPaymentCardType = cardInformation.resolveCardType()))
                            val savedCard: KeyManagerBase? = when (cardInformation.resolveCardType()) {
                                CheckoutPaymentCardType.MASTER_PASS_CARD ->
                                    cardInformation.masterPassCardInformation.selectedSavedCard?.let {
                                        MasterPassSavedCard(it, LinkStyle.CARD_TYPE_CHANGE)
                                    }
                                CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD ->
                                    cardInformation.craftgateSavedCardInformation.selectedSavedCard?.let {
                                        CraftgateSavedCard(it, LinkStyle.CARD_TYPE_CHANGE)
                                    }
                                else -> null
                            }
                            // Installments are fetched only when the resolved saved card type has
                            // a selected card. Otherwise the switch happens without a fetch.
                            if (savedCard != null) {
                                viewModel.fetchInstallments(savedCard = savedCard)
                            }
                        }
                    }
                }
            }
            1 -> {
                presenter?.run {
                    // Index 1 requests the MasterPass WHAT_IS link.
                    fragment.viewModel.sendMasterPassLink(
                        masterpassLinkType = MasterpassLinkType.WHAT_IS
                    )
                }
            }
            2 -> {
                presenter?.run {
                    // Index 2 hides the MasterPass link component.
                    fragment.viewModel.sendEvent(HideMasterPassLinkComponentAction)
                }
            }
            else -> {
                presenter?.run {
                    fragment.viewModel.linkMasterPassCards()
                }
            }
        }
    }
}

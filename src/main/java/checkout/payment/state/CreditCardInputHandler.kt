/*
 * Handles card number and CVV edits from CreditCardFragment by sending update events to the
 * fragment's view model and then deciding what follows. The number path chooses between fetching
 * and recalculating installments, and the CVV path decides whether to scroll to the installment
 * options. Each call fetches the view model from the fragment again and reads card data from its
 * state container.
 */
package checkout.payment.state

import app.jalrinia.CreditCardFragmentKt
import app.crypto.keymanager.KeyManagerBase
import app.ui.callbacks.ScrollToInstallmentOptionsAction
import app.ui.callbacks.UpdateCardCvvAction
import app.ui.callbacks.UpdateCardNumberAction
import app.ui.helpers2.StringUtils
import checkout.payment2.LinkStyle
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutNewCardInformation
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import validation.AdapterDiffDispatcher

class CreditCardInputHandler(val fragment: CreditCardFragment) {
    fun updateCardNumber(number: String, isValid: Boolean) {
        val viewModel = fragment.getViewModel()
        viewModel.sendEvent(UpdateCardNumberAction(number, isValid))
        val cardInfo = CreditCardFragmentKt.createCardInfo(viewModel.stateContainer, number, 125).withStyle(LinkStyle.CARD_INPUT)
        val cardSelection = viewModel.cardSelection
        // Both sides are normalized and stripped of asterisks before they are compared; when
        // cardSelection has no current value, the right side is null, so isSameCard is false.
        val isSameCard = StringUtils.normalize(cardInfo.cardNumber).replace("*", "") ==
            (cardSelection.current as KeyManagerBase?)?.getKeyAlias()?.let { StringUtils.normalize(it).replace("*", "") }
        val isChanged = viewModel.isCardChanged(cardInfo)
        // Installments are recalculated only for a complete, changed card that differs from the selected one.
        if (!AdapterDiffDispatcher.isComplete(cardInfo) || !isChanged || isSameCard) {
            // Every other case fetches installments instead, including any incomplete number and
            // any number equal to the selected alias.
            viewModel.fetchInstallments(cardInfo)
        } else {
            viewModel.recalculateInstallments(cardInfo)
        }
    }

    fun updateCvv(cvv: String) {
        val viewModel = fragment.getViewModel()
        viewModel.sendEvent(UpdateCardCvvAction(cvv))
        viewModel.checkAndRefreshCard()
        // The state is read after the event and checkAndRefreshCard, while the CVV length comes
        // from the argument.
        val cardState = viewModel.stateContainer.currentState().cardState
        val cardType: CheckoutCreditCardType = cardState.newCardInformation.cardType
        // Once the new card is fully entered, move on to the installment options.
        if (cardState.cardNumber().length == cardType.cardNumberLength && cvv.length == cardType.cvvLength) {
            val cardInformation: CheckoutNewCardInformation = cardState.newCardInformation
            if (cardInformation.expireYear.isNotEmpty() && cardInformation.expireMonth.isNotEmpty() && cardInformation.cardHolder.isNotEmpty()) {
                viewModel.sendEvent(ScrollToInstallmentOptionsAction)
            }
        }
    }
}

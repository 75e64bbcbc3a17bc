/*
 * Handles a saved card being picked or dropped in the saved cards sheet, working through the
 * credit card fragment's view model, binding and card logos. A true flag skips all of it, a null
 * card either unselects the current saved card or hides the saved-card row and link, and a
 * non-null card shows its row and resets the payment details.
 */
package com.velvevex.checkout.ui.payment.creditcard

import android.view.View
import com.velvevex.checkout.R
import com.velvevex.common.dialog.savedcards.SavedCardsFragment
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import com.velvevex.repository.model.hybrisdto.PaymentDetails

class CreditCardTokenCallback(private val fragment: CreditCardFragment) :
    SavedCardsFragment.SavedCreditCardTokenCallback() {
    override fun onTokenSelected(creditCard: SavedCardEntity?, b: Boolean) {
        if (!b) {
            with(fragment) {
                if (creditCard == null) {
                    // The cast expects isSavedCardSelected to hold a value; when a saved card was
                    // in use, the page goes back to an empty manual form and the pay button's
                    // ready text.
                    if ((viewModel.isSavedCardSelected.value as Boolean)) {
                        viewModel.isSavedCardSelected.k(false)
                        viewModel.savedCardDetail.k(null)
                        binding.setIsSavedCardSelected(false)
                        binding.btnPayment.text = getString(R.string.button_ready_payment)
                        clearCardFields()
                    } else {
                        binding.tvSavedCards.visibility = View.GONE
                        binding.layoutSelectedSavedCard.visibility = View.GONE
                    }
                } else {
                    binding.layoutSelectedSavedCard.visibility = View.VISIBLE
                    viewModel.paymentRequest.paymentDetails = PaymentDetails()
                    // A different card than the current one restarts the installment choice at "0"
                    // and redraws its bank and type logos.
                    if (viewModel.selectedSavedCard.value != creditCard) {
                        viewModel.installmentCount = "0"
                        viewModel.selectedSavedCard.k(
                            (creditCard)
                        )
                        updateCardLogos(creditCard)
                    } else {
                        // The same card again only resets when the card number text is longer than
                        // 8 characters, e.g. 9 characters resets and 4 keeps the installments; the
                        // !! needs that text to be non-null.
                        if ((viewModel.cardNumberText.value as String?)!!.length > 8) {
                            viewModel.installmentCount = "0"
                            viewModel.selectedSavedCard.k(
                                (creditCard)
                            )
                            updateCardLogos(creditCard)
                        }
                    }
                    // Any non-null card leaves the page in saved-card mode.
                    if (!(viewModel.isSavedCardSelected.value as Boolean)) {
                        viewModel.isSavedCardSelected.k(true)
                    }
                }
            }
        }
    }
}

/*
 * Forwards the two credit card user actions straight to the fragment's view model: a reward points
 * inquiry and cancelling a gift payment summary item.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout3.PaymentSummaryItem

class CreditCardActions(val fragment: CreditCardFragment) {
    fun queryRewardPoints() {
        fragment.viewModel.validateCardEligibilityForRewardInquiries()
    }

    fun cancelVelvevexGiftPayment(paymentSummaryItem: PaymentSummaryItem) {
        with(fragment.viewModel) {
            onCancelVelvevexGiftPaymentTypeClick(paymentSummaryItem)
        }
    }

}

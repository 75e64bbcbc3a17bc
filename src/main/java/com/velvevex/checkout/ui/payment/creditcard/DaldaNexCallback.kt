/*
 * Takes the gift card sheet's result and applies it to the credit card fragment. It sets the
 * shopping-card flag from the entries' types, passes the list and total to the view model, then
 * posts a scroll step that runs after the current layout pass.
 */
package com.velvevex.checkout.ui.payment.creditcard

import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import listeners.CreditCardRunnable

class DaldaNexCallback(private val fragment: CreditCardFragment) :
    AddVelvevexGiftCardBottomDialog.Callback() {
    override fun onResult(giftCardCallback: GiftCardOrChequeSummaryList?) {
        giftCardCallback?.apply {
            if (summaryList != null) {
                with(fragment) {
                    // Later entries overwrite earlier ones, so [GIFTCARD, SHOPPINGCARD] ends true
                    // and the reverse ends false; other types leave the flag as it was.
                    summaryList?.forEach {
                        if (it != null) {
                            if (it.eventType == RefundOrGiftCardType.GIFTCARD.type) {
                                viewModel.isShoppingCardUsed.value = (
                                    false
                                )
                            }
                            if (it.eventType == RefundOrGiftCardType.SHOPPINGCARD.type) {
                                viewModel.isShoppingCardUsed.value = (
                                    true
                                )
                            }
                        }
                    }
                }
            }
            // This runs even when summaryList is null; only a null result skips it.
            fragment.viewModel.setDaldaNex(
                summaryList,
                totalPrice
            )
            fragment.getBinding().scrollView.post(CreditCardRunnable(fragment, 0))
        }
    }

}

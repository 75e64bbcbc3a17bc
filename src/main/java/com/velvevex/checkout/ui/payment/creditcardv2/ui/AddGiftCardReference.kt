/*
 * Reads the gift card info from the view model's state and sends an event asking the UI to open
 * the add-gift-card bottom dialog, passing that info's texts and flag as arguments.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardArguments
import creditcardstate.ShowAddGiftCardBottomDialog
import extensions.unboxOrFalse

class AddGiftCardReference(
    private val receiver: CreditCardViewModel
) : () -> Unit {
    override operator fun invoke() {
        val info = receiver.stateContainer.getGiftCardState().giftCardInfo
        // When info is null, both texts fall back to empty strings, so the dialog still opens with
        // blank text.
        receiver.eventChannel.trySend(
            ShowAddGiftCardBottomDialog(
                AddVelvevexGiftCardArguments(
                    info?.giftCardInfoText.orEmpty(),
                    info?.refundChequeInfoText.orEmpty(),
                    info?.isOTPMultiCheck.unboxOrFalse()
                )
            )
        )
    }
}

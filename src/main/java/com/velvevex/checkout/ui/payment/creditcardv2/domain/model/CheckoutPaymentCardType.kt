package com.velvevex.checkout.ui.payment.creditcardv2.domain.model

/**
 * Which card the card payment screen pays with: a card typed in, a card saved with the payment
 * provider, or a card of the MasterPass wallet.
 */
enum class CheckoutPaymentCardType {
    NEW_CARD,
    CRAFTGATE_SAVED_CARD,
    MASTER_PASS_CARD,
}

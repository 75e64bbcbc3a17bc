package com.velvevex.repository.domain.checkout.payment

/** A card's scheme, as its number tells it. */
enum class CheckoutCreditCardType {
    VISA, MASTERCARD, AMEXCARD, DEFAULT;

    companion object {
        /** The scheme of a (masked) card number by its leading digits: 4 Visa, 51-55 and 2 Mastercard, 34/37 Amex. */
        fun resolve(cardNumber: String): CheckoutCreditCardType = when {
            cardNumber.startsWith("4") -> VISA
            cardNumber.startsWith("2") || cardNumber.take(2) in listOf("51", "52", "53", "54", "55") -> MASTERCARD
            cardNumber.take(2) == "34" || cardNumber.take(2) == "37" -> AMEXCARD
            else -> DEFAULT
        }
    }
}

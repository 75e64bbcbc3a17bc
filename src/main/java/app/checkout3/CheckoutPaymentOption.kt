/*
 * Holds one payment option with its bank and card-family details and a checked flag.
 */
package app.checkout3

/**
 * Bir ödeme seçeneği; banka ve kart ailesi bilgisini de içerir.
 */
data class CheckoutPaymentOption private constructor(
    val only3d: Boolean,
    val code: String,
    val iban: String,
    val bankName: String,
    val bankCode: String,
    val cardFamily: String,
    val checked: Boolean,
) {
    /**
     * The only public constructor. It takes code first and always starts the option unchecked.
     */
    constructor(
        code: String,
        iban: String,
        only3d: Boolean,
        bankName: String,
        bankCode: String,
        cardFamily: String,
    ) : this(only3d, code, iban, bankName, bankCode, cardFamily, false)
}

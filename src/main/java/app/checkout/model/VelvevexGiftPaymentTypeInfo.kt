/*
 * Holds optional gift card and refund cheque info texts, plus an OTP multi-check flag.
 */
package app.checkout.model

data class VelvevexGiftPaymentTypeInfo(
    val giftCardInfoText: String?,
    val refundChequeInfoText: String?,
    val isOTPMultiCheck : Boolean
)

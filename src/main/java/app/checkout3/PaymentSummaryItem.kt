/*
 * One summary row: title and amount text, with optional bag count, description and gift payment
 * type.
 */
package app.checkout3

import com.velvevex.checkout.ui.payment.creditcardv2.domain.VelvevexGiftPaymentType

data class PaymentSummaryItem(
    val title: String,
    val bagCount: Int?,
    val description: String?,
    val amountText: String,
    val eventType: VelvevexGiftPaymentType?
)

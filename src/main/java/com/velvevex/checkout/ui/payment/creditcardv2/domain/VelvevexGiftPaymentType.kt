package com.velvevex.checkout.ui.payment.creditcardv2.domain

/**
 * A balance applied to the order, named by the event type of its payment summary row.
 */
enum class VelvevexGiftPaymentType {
    GIFT_CARD,
    REFUND,
    SHOPPING_CARD;

    companion object {
        /** The type whose name is the row's event type; null for any other row (e.g. the total). */
        fun fromEventType(eventType: String?): VelvevexGiftPaymentType? = entries.firstOrNull { it.name == eventType }
    }
}

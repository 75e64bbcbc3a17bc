/*
 * Card or cheque kinds, each named by a camel-case or lowercase string code.
 */
package com.velvevex.repository.model.enums

enum class RefundOrGiftCardType(val type: String) {
    GIFTCARD(type = "giftCard"),
    SHOPPINGCARD(type = "shoppingCard"),
    REFUND(type = "cheque")
}

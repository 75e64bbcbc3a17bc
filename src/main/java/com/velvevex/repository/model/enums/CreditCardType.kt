/*
 * Pairs each card network with a lowercase type string; MASTERCARD's is "master".
 */
package com.velvevex.repository.model.enums

enum class CreditCardType(val type:String) {
    VISA(type = "visa"),
    MASTERCARD(type = "master"),
    AMEX(type = "amex")
}

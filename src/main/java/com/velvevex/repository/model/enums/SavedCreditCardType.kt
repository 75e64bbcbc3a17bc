/*
 * Card networks a saved credit card can belong to, each with its name as text.
 */
package com.velvevex.repository.model.enums

enum class SavedCreditCardType(val type: String) {
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("Amex"),
    TROY("Troy")
}

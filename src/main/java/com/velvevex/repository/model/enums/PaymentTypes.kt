/*
 * Payment methods, each tied to a lowercase string code, such as "banktransfer" for TRANSFER.
 */
package com.velvevex.repository.model.enums

enum class PaymentTypes(val type: String){
    CREDIT_CART("creditcard"),
    TRANSFER("banktransfer"),
    CASH_AT_THE_DOOR("cashondelivery"),
    CREDIT_CART_AT_THE_DOOR("cardondelivery"),
    MOBILE("mobilepayment")
}

/*
 * Holds cart, payment code and store ids; pickUpStore is nullable and has a default.
 */
package com.velvevex.repository.model.dto

data class PaymentMethodDto(
    val cartId: String,
    val code: String,
    val storeId: String,
    val pickUpStore: String? = ""
)

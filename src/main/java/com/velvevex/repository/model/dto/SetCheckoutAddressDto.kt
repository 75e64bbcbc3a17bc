/*
 * Checkout address request; only cartId can be changed after construction.
 */
package com.velvevex.repository.model.dto

data class SetCheckoutAddressDto(
    val addressId: String,
    val storeId: String,
    val orderCode: String? = null,
    var cartId: String? = null
)

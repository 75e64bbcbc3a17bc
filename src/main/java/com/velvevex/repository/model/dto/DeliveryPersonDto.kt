/*
 * Delivery contact name and phone for a cart; every field is nullable.
 */
package com.velvevex.repository.model.dto

data class DeliveryPersonDto(
    val storeId: String?,
    val cartId: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
)

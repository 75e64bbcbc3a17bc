/*
 * Delivery mode choice for a cart; only cartId is non-null.
 */
package com.velvevex.repository.model.dto

data class DeliveryModeDto(
    val storeId: String?,
    val deliveryModeId: String?,
    val pickUpStore: String?,
    val cartId: String

)

/*
 * Holds gift card cancel or refund data, all fields nullable; pickUpStore defaults to empty.
 */
package com.velvevex.repository.model.dto

data class CancelRefundGiftCardDto(
    val storeId: String?,
    val cartId: String?,
    val eventType: String?,
    val pickUpStore: String? = ""
)

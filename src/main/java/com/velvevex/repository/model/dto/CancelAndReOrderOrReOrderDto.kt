/*
 * Carries cart, order, step and store ids; pickUpStore defaults to an empty string.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelAndReOrderOrReOrderDto(
    val cartId: String,
    val orderId: String,
    val step: String,
    val storeId: String,
    val pickUpStore: String = ""
)

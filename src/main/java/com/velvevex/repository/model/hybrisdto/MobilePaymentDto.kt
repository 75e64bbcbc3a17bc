/*
 * Holds four required strings and an optional pickUpStore; lacking @Json annotations, JSON keys
 * match the property names.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobilePaymentDto(
    val code: String,
    val cartId: String,
    val paymentMethod: String,
    val storeId: String,
    val pickUpStore: String? = null
)

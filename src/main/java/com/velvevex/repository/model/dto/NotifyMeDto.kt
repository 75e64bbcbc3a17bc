/*
 * Pairs a store id with a product id; both are required, non-null strings.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyMeDto(
    val storeId: String,
    val productId: String
)

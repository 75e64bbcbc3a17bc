/*
 * Pairs a required store id with a required product id for JSON.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentOptionsDto(
    val storeId: String,
    val productId: String
)

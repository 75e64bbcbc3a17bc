/*
 * Moshi-serializable store and cart ids, plus an optional note and a flag that defaults to false.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCartDto(
    val storeId: String,
    val cartId: String,
    val orderNote: String? = null,
    val initCheckOut: Boolean = false
)

/*
 * Carries a required storeId and a mutable cartId that defaults to null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddShoppingBagDto(
    val storeId: String,
    var cartId: String? = null
)

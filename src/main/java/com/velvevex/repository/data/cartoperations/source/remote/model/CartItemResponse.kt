/*
 * Cart item returned by the server. All three fields, entryNumber included, are required, and each
 * uses its property name as its JSON key.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemResponse(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "entryNumber")
    val entryNumber: Int,
)

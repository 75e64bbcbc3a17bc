/*
 * Request body naming a store and a cart, both nullable and defaulting to null when a JSON key is
 * absent.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartAllItemSelectionRequest(
    @Json(name = "storeId") val storeId: String? = null,
    @Json(name = "cartId") val cartId: String? = null
)

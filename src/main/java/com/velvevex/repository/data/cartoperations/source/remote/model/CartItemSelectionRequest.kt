/*
 * Identifies a cart entry to select. All four fields are nullable Strings that default to null,
 * and entryNumber is a String here rather than the Int used in CartItemRequest.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemSelectionRequest(
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "cartId")
    val cartId: String? = null,
    @Json(name = "entryNumber")
    val entryNumber: String? = null,
    @Json(name = "entryId")
    val entryId: String? = null
)

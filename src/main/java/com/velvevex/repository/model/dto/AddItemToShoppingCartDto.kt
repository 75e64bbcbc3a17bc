/*
 * Moshi-serialized store id, cart id, item list and optional pickup store, with itemList under key
 * iLst.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddItemToShoppingCartDto(
    val storeId: String,
    val cartId: String,
    @Json(name = "iLst")
    val itemList: List<CartItemDto>,
    val pickUpStore: String?
)

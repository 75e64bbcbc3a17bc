/*
 * Request body for adding or updating cart items, serialized by Moshi with the item list under the
 * key iLst and a pickUpStore that may be null.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddItemToCartRequest(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "cartId")
    val cartId: String,
    @Json(name = "iLst")
    val itemList: List<CartItemRequest>,
    @Json(name = "pickUpStore")
    val pickUpStore: String?
)

/*
 * Cart order entry: "id" and "prds" are required, while "count", "wlstId" and
 * "selectabilityCartActive" fall back to null, null and false when absent.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProductEntity(
    @Json(name = "id") val orderId: String,
    @Json(name = "count") val count: String? = null,
    @Json(name = "wlstId") val wishListId: String? = null,
    @Json(name = "selectabilityCartActive") val isCartSelectable: Boolean = false,
    @Json(name = "prds") val products: List<CartProductItemEntity>
)

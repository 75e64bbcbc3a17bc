/*
 * Response for a cart preview: the cart id, its items, the total price and the product count, plus
 * an optional guid that defaults to null.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPreviewResponse(
    @Json(name = "cartId") val cartId: String,
    @Json(name = "cartItems") val cartItemRepositories: List<CartItemResponse>?,
    @Json(name = "totalPrice") val totalPrice: PriceEntity?,
    @Json(name = "totalProductCount") val totalProductCount: Int?,
    @Json(name = "guid") val guid: String? = null,
) {
    /**
     * The empty companion lets other code attach extension functions to
     * CartPreviewResponse.Companion.
     */
    companion object
}

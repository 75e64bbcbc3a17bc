/*
 * Holds one page of wishlist products with its pagination data, read from the JSON keys
 * "pagination" and "products"; pagination defaults to null.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListDetailEntity(
    @Json(name = "pagination") val widgetPaginationResponse: WidgetPaginationResponse? = null,
    @Json(name = "products") val products: List<WishlistProducts>?
)

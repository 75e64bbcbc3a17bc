/*
 * Request body for one cart item that Moshi serialises under the short wire names iId and qty.
 * Only productId and quantity are required, and the five other fields default to null.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemRequest(
    @Json(name = "iId")
    val productId: String,
    @Json(name = "qty")
    val quantity: Int,
    @Json(name = "entryNumber")
    val entryNumber: Int? = null,
    @Json(name = "embroideryColor")
    val embroideryColor: String? = null,
    @Json(name = "embroideryFont")
    val embroideryFont: String? = null,
    @Json(name = "embroideryPropertyCode")
    val embroideryPropertyCode: String? = null,
    @Json(name = "embroideryString")
    val embroideryString: String? = null
)

/*
 * Cart line of item id, text quantity and unit of measure, under JSON keys iId, qty, uom.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemDto(
    @Json(name = "iId")
    val itemId: String,
    @Json(name = "qty")
    val quantity: String,
    @Json(name = "uom")
    val uom: String = "AD"
)

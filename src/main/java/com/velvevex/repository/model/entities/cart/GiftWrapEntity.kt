/*
 * Gift wrap data: an optional message read from "msg" and a required item list.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapEntity(
    @Json(name = "msg") val message: String?,
    val giftWrapList: List<GiftWrapItem>
)

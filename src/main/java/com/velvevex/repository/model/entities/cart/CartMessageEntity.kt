/*
 * A cart message with a required list of msg strings and a required ttl title.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartMessageEntity(
    @Json(name = "msg")
    val message: List<String>,
    @Json(name = "ttl")
    val title: String,
)

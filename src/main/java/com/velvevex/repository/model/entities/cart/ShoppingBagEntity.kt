/*
 * Shopping bag entry with required strings and an optional check flag that defaults to false; info
 * uses its property name as its JSON key.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingBagEntity(
    @Json(name = "ttl") val title: String,
    @Json(name = "detail") val detail: String,
    @Json(name = "desc") val desc: String,
    @Json(name = "prc") val price: String,
    @Json(name = "isCheck") val isCheck: Boolean? = false,
    val info: String
)

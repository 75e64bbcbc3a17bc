/*
 * Holds an order identifier and a store identifier, mapped to the JSON keys orderId and storeId.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailDto(
    @Json(name = "orderId")
    val order: String,
    @Json(name = "storeId")
    var storeId: String = ""
)

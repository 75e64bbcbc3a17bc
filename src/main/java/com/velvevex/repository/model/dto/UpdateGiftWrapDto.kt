/*
 * The msg key maps to message; the other two properties keep their names as JSON keys.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateGiftWrapDto(
    @Json(name = "msg") val message: String,
    @Json(name = "orderItems") val orderItems: List<String>,
    @Json(name = "storeId") val storeId: String
)

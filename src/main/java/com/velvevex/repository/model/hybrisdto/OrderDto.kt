/*
 * Immutable JSON payload with required storeId and interval strings, using those same key names.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDto(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "interval") val interval: String
)

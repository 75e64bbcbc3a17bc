/*
 * Pairs a URL with a store id; both are required non-null JSON strings.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomUrlDto(
    @Json(name = "url")
    val url: String,
    @Json(name = "storeId")
    val storeId: String,
)

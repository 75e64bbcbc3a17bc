package com.velvevex.repository.model.dto

import com.squareup.moshi.Json

/**
 * Holds a single store identifier, read and written under JSON key "storeId".
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class CategoriesDto(
    @Json(name = "storeId") val storeId: String
)

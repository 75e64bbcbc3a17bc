package com.velvevex.repository.model.dto

/**
 * Three required, non-null strings, each keyed by its property name in JSON.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class CategoryLandingDto(
    val storeId: String,
    val identifier: String,
    val catalogId: String
)

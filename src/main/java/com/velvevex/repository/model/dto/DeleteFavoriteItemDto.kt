package com.velvevex.repository.model.dto

/**
 * Three required strings, serialized under the keys "id", "itemId" and "storeId".
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class DeleteFavoriteItemDto(
    val id: String,
    val itemId: String,
    val storeId: String
)

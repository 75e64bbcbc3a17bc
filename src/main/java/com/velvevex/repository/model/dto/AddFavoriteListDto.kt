/*
 * Carries a nullable id plus a required name and storeId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteListDto(
    val id: String?,
    val name: String,
    val storeId: String
)

/*
 * Request body naming a favorite by its id together with its storeId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFavoriteDto(val id: String, val storeId: String)

/*
 * Holds a single required storeId string, converted to JSON by a Moshi adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteOutOfStockItemsDto(
    val storeId: String
)

/*
 * Wraps the list of category items found under the JSON key ctg.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryEntity(
        @Json(name = "ctg")
        val categories: List<CategoryItemEntity>
)

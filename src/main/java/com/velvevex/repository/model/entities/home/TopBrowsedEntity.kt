/*
 * Titled product list: the title from "ttl" may be null, but products is required.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBrowsedEntity(
    @Json(name = "ttl") val title: String?,
    val products: List<ProductItemEntity>
)

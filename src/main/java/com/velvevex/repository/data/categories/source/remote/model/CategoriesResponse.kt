/*
 * Moshi model whose "L1" JSON key maps to layerOneCategories, null when absent.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    @Json(name = "L1")
    val layerOneCategories: List<CategoryLayerOneResponse>? = null
)

/*
 * Holds the top-level category tree, read from JSON key L1 as a list of LayerOne entries.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoriesEntity(
    @Json(name = "L1")
    val layerOne: List<LayerOne>
): Serializable

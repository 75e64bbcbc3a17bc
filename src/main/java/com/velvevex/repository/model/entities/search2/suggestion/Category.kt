/*
 * Holds a category suggestion with three required strings; topCategory is read from the JSON key
 * tCat.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "tCat")
    val topCategory: String
)

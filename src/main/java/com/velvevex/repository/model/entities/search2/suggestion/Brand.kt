/*
 * Holds a brand suggestion with a required name and an optional value that defaults to null.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: String? = null
)

/*
 * Holds one suggested product: a required name string and a required value string.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product (
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String
)

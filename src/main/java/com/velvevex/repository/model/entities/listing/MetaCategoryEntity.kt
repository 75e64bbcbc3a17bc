/*
 * Carries optional category metadata under JSON keys equal to the property names; every field is
 * nullable with a null default, so each can be omitted when constructing it.
 */
package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaCategoryEntity(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "customUrl")
    val customUrl: String? = null,
    @Json(name = "metaDescription")
    val metaDescription: String? = null,
    @Json(name = "metaTitle")
    val metaTitle: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "url")
    val url: String? = null
)

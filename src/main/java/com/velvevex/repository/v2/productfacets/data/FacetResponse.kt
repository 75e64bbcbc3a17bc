/*
 * Facet name and value from JSON. Either may be missing or null, and each defaults to null.
 */
package com.velvevex.repository.v2.productfacets.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetResponse(
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: String? = null,
)

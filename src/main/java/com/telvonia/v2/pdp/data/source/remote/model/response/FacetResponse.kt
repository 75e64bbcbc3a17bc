/*
 * Moshi-mapped pair of optional name and value strings, both null when absent from JSON.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetResponse(
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: String? = null
)

/*
 * Wraps the list of locations found under the JSON key locations; if the key is missing, the list
 * stays null.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationsResponse(
	@Json(name = "locations") val locations: List<LocationInfoResponse>? = null,
)

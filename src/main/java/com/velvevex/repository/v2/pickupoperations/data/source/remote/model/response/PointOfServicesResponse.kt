/*
 * Wraps the JSON storeLists array as a nullable list of PointOfServiceResponse, null when absent.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfServicesResponse(
    @Json(name = "storeLists")
    val pointOfServicesResponse: List<PointOfServiceResponse>? = null
)

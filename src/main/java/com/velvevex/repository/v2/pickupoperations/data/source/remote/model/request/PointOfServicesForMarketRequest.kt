/*
 * Market request body: only the district code, sent under the key districtCode.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfServicesForMarketRequest(
    @Json(name = "districtCode")
    val districtCode: String
)

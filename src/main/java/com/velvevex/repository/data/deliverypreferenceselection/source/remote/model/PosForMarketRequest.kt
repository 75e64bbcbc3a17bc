/*
 * Holds the district code that Moshi turns to and from a one-field JSON object.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosForMarketRequest(
    @Json(name = "districtCode") val districtCode: String
)

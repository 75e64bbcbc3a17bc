/*
 * Holds the store-pickup details read from a response, with every field nullable so absent keys
 * simply leave null.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupInfoFromStoreResponse(
    @Json(name = "estimatedDeliveryDateText")
    val estimatedDeliveryDateText: String?,
    @Json(name = "infoTexts")
    val infoTexts: List<String>?,
    @Json(name = "warningText")
    val warningText: String?,
)

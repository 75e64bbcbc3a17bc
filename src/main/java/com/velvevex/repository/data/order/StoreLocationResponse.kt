/*
 * Holds a store location as returned in JSON, with every property nullable and defaulting to null.
 * The city, country and district keys are bound to the properties ending in Response through their
 * @Json names.
 */
package com.velvevex.repository.data.order

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreLocationResponse(
    val code: String? = null,
    val store: String? = null,
    val name: String? = null,
    val type: String? = null,
    @Json(name = "city") val cityResponse: LocationInfoResponse? = null,
    @Json(name = "country") val countryResponse: LocationInfoResponse? = null,
    @Json(name = "district") val districtResponse: LocationInfoResponse? = null,
    val expressDelivery: Boolean? = null,
)

/*
 * Response for one point of service. Every property is nullable and has no default, so its adapter
 * turns a missing or null key into null rather than failing. Latitude and longitude arrive as
 * Doubles and availableInStore as a Boolean.
 */
package com.telvonia.v2.pickupoperations.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfServiceResponse(
    @Json(name = "address") val address: String?,
    @Json(name = "availableInStore") val availableInStore: Boolean?,
    @Json(name = "cityCode") val cityCode: String?,
    @Json(name = "cityName") val cityName: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "posCode") val posCode: String?,
    @Json(name = "store") val store: String?,
    @Json(name = "storeName") val storeName: String?
)

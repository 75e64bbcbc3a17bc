/*
 * Holds one point of service decoded from JSON: its address, city, names, coordinates, phone and
 * codes, plus an optional nested PlusStoreResponse. Every property is nullable and defaults to
 * null, so a missing key and a JSON null both leave it null.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response

import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi picks up PointOfServiceResponseJsonAdapter for this class, so renaming a key here also
 * means updating that adapter's option list and its toJson. The key plusStore fills
 * plusStoreResponse, which is a var, unlike the rest.
 */
@JsonClass(generateAdapter = true)
data class PointOfServiceResponse(
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "availableInStore")
    val availableInStore: Boolean? = null,
    @Json(name = "cityCode")
    val cityCode: String? = null,
    @Json(name = "cityName")
    val cityName: String? = null,
    @Json(name = "displayName")
    val displayName: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "posCode")
    val posCode: String? = null,
    @Json(name = "store")
    val store: String? = null,
    @Json(name = "storeName")
    val storeName: String? = null,
    @Json(name = "plusStore")
    var plusStoreResponse: PlusStoreResponse? = null
)

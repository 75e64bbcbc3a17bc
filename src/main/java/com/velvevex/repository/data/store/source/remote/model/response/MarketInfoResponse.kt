/*
 * Market info for a district: an optional location and a pickup flag, with JSON keys matching the
 * property names.
 */
package com.velvevex.repository.data.store.source.remote.model.response

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketInfoResponse(
    val location: LocationInfoResponse? = null,
    val isPickupActive: Boolean? = null
)

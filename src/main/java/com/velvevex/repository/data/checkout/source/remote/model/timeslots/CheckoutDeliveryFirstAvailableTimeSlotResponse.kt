/*
 * Holds the first available delivery slot read from remote JSON; all four fields are nullable and
 * default to null, so any key may be absent.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryFirstAvailableTimeSlotResponse(
    @Json(name = "dayOfWeek") val dayOfWeek: String? = null,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "available") val available: Boolean? = null,
)

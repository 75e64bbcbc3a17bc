/*
 * Holds one delivery date's slot data read from remote JSON; every field has a default, so a
 * missing key gives null or false, and timeSlotsResponse maps to the JSON key timeSlots.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryDateOfSlotItemResponse(
    val dateOfSlots: String? = null,
    var isSelected: Boolean = false,
    val dayOfWeek: String? = null,
    val shortFormattedDate: String? = null,
    @Json(name = "timeSlots") val timeSlotsResponse: List<CheckoutDeliveryTimeSlotItemResponse>? = null,
)

/*
 * Holds the delivery time-slot data read from JSON: the slot dates, the first available slot,
 * several express-delivery strings, the entries that cannot go express and a text field. Each one
 * is nullable and defaults to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryTimeSlotsResponse(
    @param:Json(name = "dateOfSlots")
    val dateOfSlotsResponse: List<CheckoutDeliveryDateOfSlotItemResponse>? = null,
    val firstAvailableTimeSlot: CheckoutDeliveryFirstAvailableTimeSlotResponse? = null,
    val expressDeliveryCode: String? = null,
    val expressDeliveryFee: String? = null,
    val expressDeliveryFeeFormattedValue: String? = null,
    val expressDeliveryMinutes: String? = null,
    val expressDeliveryMessage: String? = null,
    val expressDeliveryStatus: String? = null,
    @param:Json(name = "nonExpressEntries")
    val expressUnavailableEntries: CheckoutExpressUnavailableEntriesResponse? = null,
    val text: String? = null
)

/*
 * Immutable JSON model for one delivery time slot, where every field is optional and defaults to
 * null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryTimeSlotItemResponse(
    val timeSlotTime: String? = null,
    val available: Boolean? = null,
    val code: String? = null,
    var status: String? = null,
    var isSelected: Boolean? = null,
    var text: String? = null
)

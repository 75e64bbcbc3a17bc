/*
 * JSON request body for fetching delivery time slots, in which storeId and pickUp are required.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutDeliveryTimeSlotsRequest(
    val storeId: String,
    val pickUp: Boolean,
    val cartId: String? = null,
    val countyCode: String? = null
)

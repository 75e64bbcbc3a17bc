/*
 * Three required non-null strings plus two optional strings that default to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutSetDeliveryTimeSlotRequest(
    val storeId: String,
    val cartId: String,
    val mode: String,
    val timeSlotId: String? = null,
    val orderCode: String? = null
)

/*
 * Holds one line of a payment summary read from JSON. The short keys ttl, amt and crc map to
 * title, amount and currency. Every property is nullable and defaults to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The amount stays a String as sent, with no number parsing. eventType is the only property that
 * can be reassigned.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPaymentSummaryItemResponse(
    @Json(name = "ttl")
    val title: String? = null,
    @Json(name = "amt")
    val amount: String? = null,
    @Json(name = "crc")
    val currency: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "eventType")
    var eventType: String? = null
)

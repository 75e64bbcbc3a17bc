/*
 * Payment description item mapped from JSON keys "desc" and "text", both nullable and null when
 * absent.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPaymentDescriptionItemResponse(
    @Json(name = "desc")
    val description: String? = null,
    @Json(name = "text")
    val text: String? = null,

    )

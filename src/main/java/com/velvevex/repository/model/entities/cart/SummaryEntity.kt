/*
 * Holds a cart summary whose title, amount, isContinue, currency and line items are required and
 * whose other fields are optional; each Json annotation maps a property to its shorter wire key.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryEntity(
    @Json(
        name = "ttl"
    )
    val title: String,
    @Json(name = "amt") val amount: String,
    @Json(name = "isContinue") val isContinue: Boolean,
    @Json(name = "freeDeliveryThreshold") val freeDeliveryThreshold: Double? = null,
    @Json(name = "msg") val message: String? = null,
    @Json(name = "crc") val currency: String,
    @Json(name = "ekYap") val ekYap: Boolean? = false,
    @Json(name = "ekYapMsg") val ekYapMessage: String? = null,
    @Json(name = "shippingInfo") val shippingInfo: ShippingInfoEntity? = null,
    val summary: List<SummaryItemEntity>,
)

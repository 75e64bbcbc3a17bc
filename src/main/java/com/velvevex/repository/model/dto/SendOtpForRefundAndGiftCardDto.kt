/*
 * Request body with store, phone, email and event type, all optional and null by default; Moshi
 * builds its adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpForRefundAndGiftCardDto(
    @Json(name = "storeId") val storeId: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "eventType") val eventType: String? = null
)

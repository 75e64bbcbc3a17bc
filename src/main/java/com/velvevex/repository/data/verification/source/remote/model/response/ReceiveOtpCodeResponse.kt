/*
 * Holds the reply to a request for an OTP code: a message, a phone and an event type, each
 * optional and null by default.
 */
package com.velvevex.repository.data.verification.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveOtpCodeResponse(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "eventType")
    val eventType: String? = null
)

/*
 * Holds the reply to an OTP validation: a message, a nullable verification flag and an event type,
 * each defaulting to null.
 */
package com.velvevex.repository.data.verification.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOtpResponse(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "verifyStatus")
    val verifyStatus: Boolean? = null,
    @Json(name = "eventType")
    val eventType: String? = null
)

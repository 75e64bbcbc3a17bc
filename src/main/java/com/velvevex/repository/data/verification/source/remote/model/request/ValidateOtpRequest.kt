/*
 * Request body for submitting a received code for checking. Every field is nullable and defaults
 * to null, and generateAdapter pairs the class with ValidateOtpRequestJsonAdapter.
 */
package com.velvevex.repository.data.verification.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOtpRequest(
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "otp")
    val otp: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "eventType")
    val eventType: String? = null
)

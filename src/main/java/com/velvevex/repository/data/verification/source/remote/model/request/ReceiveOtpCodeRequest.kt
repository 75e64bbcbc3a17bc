/*
 * Request body for asking that a code be sent. Every field is nullable and defaults to null, and
 * generateAdapter pairs the class with ReceiveOtpCodeRequestJsonAdapter.
 */
package com.velvevex.repository.data.verification.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveOtpCodeRequest(
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "eventType")
    val eventType: String? = null
)

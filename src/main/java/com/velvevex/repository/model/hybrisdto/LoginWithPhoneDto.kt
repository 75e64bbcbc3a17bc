/*
 * Carries storeId, phone and otp strings, each optional and defaulting to null, under matching
 * JSON key names.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithPhoneDto(
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "otp")
    val otp: String? = null
)

/*
 * Moshi-serializable holder of four nullable strings, each under a JSON key equal to its property
 * name; only phoneNumber has a default, null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOtpDto(
    @param:Json(name = "storeId")
    val storeId: String?,
    @param:Json(name = "otp")
    val otp: String?,
    @param:Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @param:Json(name = "eventType")
    val eventType: String?,
)

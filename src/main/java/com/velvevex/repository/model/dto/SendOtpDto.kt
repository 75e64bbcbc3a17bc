/*
 * Request holding one required phone value, sent under the JSON key phoneNumber.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpDto(
    @Json(name = "phoneNumber") val phone: String
)

/*
 * Request body holding a new password and a token, both required non-null strings.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordDto(
    @Json(name = "newPassword") val newPassword: String,
    @Json(name = "token") val token: String
)

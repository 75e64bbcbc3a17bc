/*
 * Models a social-media login request: platformName may be absent, while authToken must be
 * present.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithSocialMediaDto(
    @Json(name = "platformName")
    val platformName: String? = null,
    @Json(name = "authToken")
    val authToken: String
)

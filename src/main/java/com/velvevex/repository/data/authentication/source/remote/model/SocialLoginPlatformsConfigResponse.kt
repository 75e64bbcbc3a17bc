/*
 * Wraps an optional list of platform configurations under the platforms key, defaulting to null.
 */
package com.velvevex.repository.data.authentication.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLoginPlatformsConfigResponse(
    @Json(name = "platforms") val platforms: List<SocialLoginPlatformConfigResponse>? = null
)

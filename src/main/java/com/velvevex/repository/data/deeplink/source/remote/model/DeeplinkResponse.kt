/*
 * Holds the deep-link answer, where a missing active reads as false and a missing actUrl as null.
 */
package com.velvevex.repository.data.deeplink.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkResponse(
    @Json(name = "active") val active: Boolean? = false,
    @Json(name = "actUrl") val actUrl: String? = null
)

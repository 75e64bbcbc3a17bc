/*
 * Image URL and deeplink read from JSON. Either may be missing or null, and each defaults to null.
 */
package com.velvevex.repository.v2.productstamps.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StampImageResponse(
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "deeplink") val deeplink: String? = null,
)

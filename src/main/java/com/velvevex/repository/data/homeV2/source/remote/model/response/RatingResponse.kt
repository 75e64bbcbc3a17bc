/*
 * Holds an optional average rating and count, both null when the JSON leaves them out.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingResponse(
    @Json(name = "average") val average: Float?,
    @Json(name = "count") val count: Int?,
)

/*
 * Moshi model for one review with six nullable fields; @Json maps the keys name, rate and date
 * onto reviewerName, rating and reviewDate.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewItemResponse(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "name") val reviewerName: String?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "comment") val comment: String?,
    @param:Json(name = "rate") val rating: Int?,
    @param:Json(name = "date") val reviewDate: String?,
)

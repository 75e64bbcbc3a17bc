package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response body for a single product's reviews endpoint.
 */
@JsonClass(generateAdapter = true)
data class ProductReviewResponse(
    @param:Json(name = "pagination") val pagination: WidgetPaginationResponse? = null,
    @param:Json(name = "reviewsList") val reviews: List<ReviewItemResponse>,
    @param:Json(name = "filterList") val ratings: List<RateResponse>,
    @param:Json(name = "rate") val rate: Int? = null,
)

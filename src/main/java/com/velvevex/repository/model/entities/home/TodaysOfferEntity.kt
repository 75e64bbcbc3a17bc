package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity for 'Product of the day'.
 */
@JsonClass(generateAdapter = true)
data class TodaysOfferEntity(
    @Json(name = "ttl")
    val title: String,
    @Json(name = "tdysOffr")
    val todaysOffer: List<ProductItemEntity>
)

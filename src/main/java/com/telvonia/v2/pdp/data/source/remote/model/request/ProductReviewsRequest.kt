/*
 * Carries page, optional rate, storeId and productId for a reviews request; page and rate stay
 * mutable.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReviewsRequest(
    @Json
    var page: Int,
    @Json
    var rate: Int? = null,
    @Json
    val storeId: String,
    @Json
    val productId: String
)

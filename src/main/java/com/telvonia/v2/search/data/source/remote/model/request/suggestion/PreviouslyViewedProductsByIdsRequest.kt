/*
 * Request body pairing a required product-id string with a required store id.
 */
package com.telvonia.v2.search.data.source.remote.model.request.suggestion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviouslyViewedProductsByIdsRequest(
    val productIds : String,
    val storeId : String,
)

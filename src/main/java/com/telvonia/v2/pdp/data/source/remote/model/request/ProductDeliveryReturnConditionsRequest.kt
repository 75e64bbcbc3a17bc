/*
 * Request body naming a store and a product, with Moshi keys matching the property names.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDeliveryReturnConditionsRequest(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "productId") val productId: String,
)

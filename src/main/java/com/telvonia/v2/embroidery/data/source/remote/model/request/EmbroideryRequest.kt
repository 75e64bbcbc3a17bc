/*
 * Holds the store and product identifiers posted to the embroidery options endpoint, and both are
 * required strings.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbroideryRequest(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "productId") val productId: String
)

/*
 * Store request body: a product id, plus a stock flag that defaults to true.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfServicesForMagazaRequest(
    val productId: String,
    val stock: Boolean = true
)

/*
 * Request body holding a product ID and a stock flag that defaults to true.
 */
package com.telvonia.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfServiceRequest(
    val productId: String,
    val stock: Boolean = true,
)

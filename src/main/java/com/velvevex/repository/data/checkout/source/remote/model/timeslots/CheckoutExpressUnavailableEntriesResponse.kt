/*
 * Wraps the products that cannot be delivered express, read from the JSON key products; both the
 * wrapper and its list may be null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutExpressUnavailableEntriesResponse(
    @param:Json(name = "products")
    val expressUnavailableProducts: List<CheckoutExpressUnavailableProductResponse>? = null
)

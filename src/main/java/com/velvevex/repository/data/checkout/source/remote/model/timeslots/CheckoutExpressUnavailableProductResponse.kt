/*
 * Maps a JSON object with keys code, image and name onto three nullable strings, each defaulting
 * to null when absent.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutExpressUnavailableProductResponse(
    @Json(name = "code")
    val productId: String? = null,
    @Json(name = "image")
    val imageUrl: String? = null,
    @Json(name = "name")
    val productName: String? = null
)

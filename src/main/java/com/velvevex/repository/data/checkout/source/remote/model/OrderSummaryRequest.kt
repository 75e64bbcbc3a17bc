/*
 * Request body with required store and order ids and an optional pick-up store.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryRequest(
    val storeId: String,
    val orderId: String,
    val pickUpStore: String? = null,
)

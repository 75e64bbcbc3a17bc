/*
 * Holds an order as parsed by Moshi; every property is nullable and defaults to null, so any key
 * may be absent or null, and storeLocation nests a StoreLocationResponse.
 */
package com.velvevex.repository.data.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderResponse(
    val code: String? = null,
    val expressDelivery: Boolean? = null,
    val expressDeliveryMessage: String? = null,
    val expressDeliveryTimeRange: String? = null,
    val orderEntryCount: Int? = null,
    val status: String? = null,
    val statusDisplay: String? = null,
    val store: String? = null,
    val storeLocation: StoreLocationResponse? = null,
    val storeType: String? = null
)

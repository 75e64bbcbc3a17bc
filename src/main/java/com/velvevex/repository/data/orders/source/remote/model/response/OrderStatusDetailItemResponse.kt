/*
 * Holds one entry of an order's statusDetails list; all three fields are nullable and default to
 * null when absent.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusDetailItemResponse(
    @Json(name = "statusBarPercentage") val statusBarPercentage: Double? = null,
    @Json(name = "statusDescription") val statusDescription: String? = null,
    @Json(name = "statusInfoForColour") val statusInfoForColour: String? = null,
)

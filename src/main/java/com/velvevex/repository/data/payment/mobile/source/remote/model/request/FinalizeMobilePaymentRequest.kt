package com.velvevex.repository.data.payment.mobile.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for finalizing a mobile payment.
 *
 * Endpoint: POST v1/finalize
 *
 * @property subscriptionId The subscription id.
 * @property storeId The store id.
 */
@JsonClass(generateAdapter = true)
data class FinalizeMobilePaymentRequest(
    @Json(name = "subscriptionId") val subscriptionId: String? = null,
    @Json(name = "storeId") val storeId: String? = null
)

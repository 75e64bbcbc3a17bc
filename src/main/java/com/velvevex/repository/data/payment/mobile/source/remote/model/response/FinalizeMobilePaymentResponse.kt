package com.velvevex.repository.data.payment.mobile.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for finalizing a mobile payment.
 *
 * Endpoint: POST v1/finalize
 *
 * @property orderId The order identifier returned by the finalize endpoint.
 */
@JsonClass(generateAdapter = true)
data class FinalizeMobilePaymentResponse(
    @Json(name = "orderId") val orderId: String? = null
)

/*
 * Reply to finalizePayment, carrying only the order id, null if omitted.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeMobilePaymentResponse(@Json(name = "orderId") val orderId: String? = null)

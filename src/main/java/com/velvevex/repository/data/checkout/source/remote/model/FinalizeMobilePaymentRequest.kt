/*
 * Body for finalizePayment: three optional identifiers, each defaulting to null and serialized
 * under its own property name.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeMobilePaymentRequest(
    @Json(name = "subscriptionId") val subscriptionId: String? = null,
    @Json(name = "paymentId") val paymentId: String? = null,
    @Json(name = "storeId") val storeId: String? = null
)

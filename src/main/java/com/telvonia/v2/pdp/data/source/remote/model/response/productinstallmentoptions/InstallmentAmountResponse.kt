/*
 * Models one installment row, keeping count and both payment amounts as strings, with each left
 * null when its key is missing.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentAmountResponse(
    @Json(name = "count")
    val count: String?,
    @Json(name = "monthlyPayment")
    val monthlyPayment: String?,
    @Json(name = "totalPayment")
    val totalPayment: String?,
)

/*
 * Top-level payload holding the list of per-bank installment options, a nullable totAmt, and an
 * optional total PriceEntity read from the totalPrice key.
 */
package com.velvevex.repository.model.entities.installment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentOptionsResponse(
    @Json(name = "insOpt") val insOpt: List<InstallmentOptionsEntity>,
    @Json(name = "totAmt") val totAmt: String?,
    @Json(name = "totalPrice") val totalPriceEntity: PriceEntity? = null
)

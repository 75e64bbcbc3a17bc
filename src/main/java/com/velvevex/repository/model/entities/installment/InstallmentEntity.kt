/*
 * Holds one installment entry read from JSON: crc and insAmt may be null, while ct, ttl and price
 * are required and are checked by InstallmentEntityJsonAdapter.
 */
package com.velvevex.repository.model.entities.installment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentEntity(
    @Json(name = "crc") val crc: String?,
    @Json(name = "ct") val ct: String,
    @Json(name = "insAmt") val insAmt: String?,
    @Json(name = "ttl") val ttl: String,
    @Json(name = "price") val price: PriceEntity
)

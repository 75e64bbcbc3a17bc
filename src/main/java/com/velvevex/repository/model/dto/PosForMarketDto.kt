/*
 * Moshi JSON body carrying one required district code.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosForMarketDto(
    @Json(name = "districtCode") val districtCode: String
)

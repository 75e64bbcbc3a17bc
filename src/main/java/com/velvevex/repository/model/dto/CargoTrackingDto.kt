/*
 * Pairs a consignment with its order ID, with a generated Moshi JSON adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoTrackingDto(
    val consignment: String,
    val orderId: String
)

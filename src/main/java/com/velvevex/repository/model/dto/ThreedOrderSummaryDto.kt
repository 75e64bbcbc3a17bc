/*
 * Order summary request; storeId and orderId are required, and pickUpStore is optional.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreedOrderSummaryDto(
    val storeId: String,
    val orderId: String,
    val pickUpStore: String? = null
)

/*
 * Holds a checkout payment summary: optional summary rows and a total price, both null when absent
 * from the JSON.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSummaryResponse(
    val summaryList: List<CheckoutPaymentSummaryItemResponse>?=null,
    val totalPrice: PriceEntity?=null
)

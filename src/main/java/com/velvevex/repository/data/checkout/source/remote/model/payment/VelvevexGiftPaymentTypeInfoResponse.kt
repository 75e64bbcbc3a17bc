/*
 * Holds two optional information texts parsed from JSON, one for gift cards and one for refund
 * cheques.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VelvevexGiftPaymentTypeInfoResponse(
    @Json(name = "giftCardInfoTxt") val giftCardInfoText: String? = null,
    @Json(name = "refundChequeInfoTxt") val refundChequeInfoText: String? = null
)

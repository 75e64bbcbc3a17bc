/*
 * Describes a card-info response: bank and card names, reward-point flags, installment options,
 * total price and analytics data. Every property defaults to null, so any subset of keys
 * deserializes.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutCardInfoResponse(
    val bankName: String? = null,
    val bankShortName: String? = null,
    val cardType: String? = null,
    val enableRewardPoints: Boolean? = null,
    val enableRewardPointsViaMasterpass: Boolean? = null,
    val installmentList: List<CheckoutPaymentInstallmentOptionResponse>? = null,
    val totalPrice: PriceEntity? = null,
    @Json(name = "ga4Params") val analyticsPaymentInfo: AnalyticsPaymentInfo? = null,
)

/*
 * Holds the payment-option details decoded from a checkout JSON response, with each property bound
 * by @Json to its JSON key, which often differs from the Kotlin name. Every property is nullable,
 * and all but totalPrice default to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with CheckoutPaymentOptionDetailResponseJsonAdapter.
 * Because totalPrice has no default, any direct constructor call must pass it.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPaymentOptionDetailResponse(
    @Json(name = "desc")
    val paymentDescriptionList: List<CheckoutPaymentDescriptionItemResponse>? = null,
    @Json(name = "descList")
    val velvevexGiftPaymentTypeInfoResponse: VelvevexGiftPaymentTypeInfoResponse? = null,
    @Json(name = "isOtpEnable")
    val isOtpEnable: Boolean? = null,
    @Json(name = "headerText")
    val headerText: String? = null,
    @Json(name = "price")
    val totalPrice: PriceEntity?,
    @Json(name = "isOTPMultiCheck")
    val isOTPMultiCheck: Boolean? = null,
    @Json(name = "paymentOptions")
    val paymentOptions: List<CheckoutPaymentOptionItemResponse>? = null,
    @Json(name = "summaryList")
    val summaryList: List<CheckoutPaymentSummaryItemResponse>? = null,
    @Json(name = "masterpassLinks")
    val checkoutMasterPassLinksResponse: CheckoutMasterPassLinksResponse? = null,
    @Json(name = "analyticsParameters")
    val analyticsParameters: AnalyticsParameterResponse? = null
)

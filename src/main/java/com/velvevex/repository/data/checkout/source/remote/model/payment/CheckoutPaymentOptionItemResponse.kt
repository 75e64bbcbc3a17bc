/*
 * Holds one payment option read from JSON, with each property bound to its key by @Json. Every
 * property has a default, so a missing key gives null, or false for isSelected, the one mutable
 * property.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses CheckoutPaymentOptionItemResponseJsonAdapter for this class
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPaymentOptionItemResponse(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "iban")
    val iban: String? = null,
    @Json(name = "bankName")
    val bankName: String? = null,
    @Json(name = "bankCode")
    val bankCode: String? = null,
    @Json(name = "cardFamily")
    val cardFamily: String? = null,
    @Json(name = "only3d")
    val only3d: Boolean? = null,
    @Json(name = "optionTextDetails")
    val optionTextDetails: OptionTextDetailResponse? = null,
    @Json(name = "isSelected")
    var isSelected: Boolean = false
)

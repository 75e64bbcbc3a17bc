/*
 * Carries one card's bank names, card type, reward-point flag, instalment options and total price,
 * built from JSON by the adapter below and passed between Android components as a Parcelable.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreditCardInfo(
    @Json(name = "bankName") val bankName: String?,
    @Json(name = "bankShortName") val bankShortName: String?,
    @Json(name = "cardType") val cardType: String?,
    @Json(name = "enableRewardPoints") val enableRewardPoints: Boolean?,
    @Json(name = "installmentList") val installmentList: List<Installment>?,
    @Json(name = "totalPrice") val totalPrice: PriceEntity?,
    @Json(name = "ga4Params") val analyticsPaymentInfo: AnalyticsPaymentInfo? = null
) : Parcelable

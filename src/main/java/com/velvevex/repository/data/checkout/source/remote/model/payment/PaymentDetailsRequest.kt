/*
 * Describes the payment and card fields of a checkout payment as one data class. Moshi reads and
 * writes it as JSON, and Parcelable lets it be placed in Android bundles. Stored-card and
 * MasterPass data travel as nested request objects next to the flat card fields.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import android.os.Parcelable
import com.velvevex.repository.data.checkout.source.remote.model.payment.craftgate.CraftgateCardInfoRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass.MasterPassInfoPurchaseRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so callers set only the fields their payment path needs. All fields
 * default to null except saved, which defaults to false. The property installmentCount maps to the
 * JSON name taksitCount. Expiry, installment count and reward points travel as strings.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentDetailsRequest(
    @Json(name = "accountHolderName") val accountHolderName: String? = null,
    @Json(name = "cardNumber") val cardNumber: String? = null,
    @Json(name = "expiryMonth") val expiryMonth: String? = null,
    @Json(name = "expiryYear") val expiryYear: String? = null,
    @Json(name = "saved") val saved: Boolean? = false,
    @Json(name = "taksitCount") val installmentCount: String? = null,
    @Json(name = "cvv") val cvv: String? = null,
    @Json(name = "cardTypeCode") val cardTypeCode: String? = null,
    @Json(name = "usedRewardPoints") val usedRewardPoints: String? = null,
    @Json(name = "storedCardInfo") val storedCardInfo: CraftgateCardInfoRequest? = null,
    @Json(name = "masterPassInfo") val masterPassInfo: MasterPassInfoPurchaseRequest? = null,
    @Json(name = "accountAliasName") val accountAliasName: String? = null,
    @Json(name = "rtaPan") val rtaPan: String? = null,
    @Json(name = "selectedCard") val selectedCard: String? = null
) : Parcelable

/*
 * Holds a gift card's balance, spending limit, expiry and point data; balanceAmount is read from
 * the key balanceAmaount, and a missing isExpired or expireDate becomes true or 0.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GiftCardBalanceEntity(
    @Json(name = "balanceAmaount")
    val balanceAmount: Double? = null,
    val balanceFormattedValue: String? = null,
    val isExpired: Boolean? = true,
    val maxSpendableAmount: Double? = null,
    val expireDate: Long? = 0L,
    val point: GiftCardBalancePoint? = null
) : Parcelable

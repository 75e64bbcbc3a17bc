/*
 * Parcelable installment option holding a count plus monthly and total prices, all nullable with
 * null defaults for missing JSON keys.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CheckoutPaymentInstallmentOptionResponse(
    val count: Int? = null,
    val monthlyPrice: PriceEntity? = null,
    val totalPrice: PriceEntity? = null,
) : Parcelable

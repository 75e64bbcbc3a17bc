/*
 * Holds an optional payment type and amount, both defaulting to null, and can travel in a Parcel.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsPaymentInfo(
    @Json(name = "paymentType")
    val paymentType: String? = null,
    @Json(name = "paymentAmount")
    val paymentAmount: Double? = null
) : Parcelable

/*
 * Carries an optional payment type and amount as a Parcelable value, with the JSON key names Moshi
 * uses.
 */
package com.velvevex.repository.data.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AnalyticsPaymentInfo(
    @Json(name = "paymentType") val paymentType: String? = null,
    @Json(name = "paymentAmount") val paymentAmount: Double? = null,
) : Parcelable

/*
 * Holds a discount amount and its currency code, either possibly null; it is Parcelable and
 * JSON-mapped.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TotalDiscounts(
    val currencyIso: String?,
    val value: Double?) : Parcelable

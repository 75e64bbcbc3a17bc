/*
 * Holds a price amount and its currency code, either possibly null; it is Parcelable and
 * JSON-mapped like TotalDiscounts.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TotalPrice(
        val currencyIso: String?,
        val value: Double?
) : Parcelable

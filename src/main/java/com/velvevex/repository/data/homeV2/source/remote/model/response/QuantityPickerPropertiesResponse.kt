package com.velvevex.repository.data.homeV2.source.remote.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The four quantities are required; the "unit" object may be absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class QuantityPickerPropertiesResponse(
    @Json(name = "defaultQuantity") val defaultQuantity: Int,
    @Json(name = "incrementValue") val incrementValue: Int,
    @Json(name = "maxQuantity") val maxQuantity: Int,
    @Json(name = "minimumQuantity") val minimumQuantity: Int,
    @Json(name = "unit") val unitInfo: UnitInfoResponse?,
) : Parcelable

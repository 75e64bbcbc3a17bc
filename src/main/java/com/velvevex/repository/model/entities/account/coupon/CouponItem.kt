/*
 * Holds one coupon read from JSON: expDate and id are required, while tit and txt may be null and
 * default to empty strings.
 */
package com.velvevex.repository.model.entities.account.coupon

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CouponItem(
    @Json(name = "expDate")
    val expDate: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "tit")
    val tit: String? = "",
    @Json(name = "txt")
    val txt: String? = ""
) : Parcelable

/*
 * Holds delivery, discount, voucher and shipping values that are all nullable and default to null,
 * so any subset can be built or parsed. Each @Json name equals its property name. Parcelize lets
 * instances travel in a Parcel.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AnalyticsParameterEntity(
  @Json(name = "deliveryType")
  val deliveryType: String? = null,
  @Json(name = "totalDiscount")
  val totalDiscount: Double? = null,
  @Json(name = "voucherCode")
  val voucherCode: List<String>? = null,
  @Json(name = "shipping")
  val shipping: Double? = null,
  @Json(name = "shippingTier")
  val shippingTier: String? = null,
  @Json(name = "shippingDatePrefer")
  val shippingDatePrefer: String? = null,
  @Json(name = "shippingHourPrefer")
  val shippingHourPrefer: String? = null
): Parcelable

/*
 * Carries a coupon's text and code, both nullable, parcelable, and read by Moshi's generated
 * adapter.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coupons(
    val text:String?,
    val code:String?
):Parcelable

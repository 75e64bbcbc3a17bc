/*
 * Express delivery flag and message, both optional with null defaults; the flag uses the JSON key
 * "expressDelivery".
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpressDeliveryEntity(
    @Json(name = "expressDelivery") val isExpressDelivery: Boolean? = null,
    val expressDeliveryMessage: String? = null,
) : Parcelable

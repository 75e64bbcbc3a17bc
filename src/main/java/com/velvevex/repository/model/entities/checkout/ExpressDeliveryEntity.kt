/*
 * Holds the express delivery flag, read from the JSON key expressDelivery, and its message; both
 * default to null, and the class is Parcelable.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExpressDeliveryEntity(
    @Json(name = "expressDelivery")
    val isExpressDelivery: Boolean? = null,
    val expressDeliveryMessage: String? = null
) : Parcelable

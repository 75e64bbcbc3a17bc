/*
 * Holds one size option as a parcelable object mapped from JSON. JSON "selected" feeds isSelected,
 * which defaults to false, and isStock defaults to null; both flags are var, so they can change
 * after parsing.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SizeVariantForChangeProduct(
    @Json(name = "code")
    val code: String?,
    @Json(name = "stock")
    val stock: String?,
    @Json(name = "variantValue")
    val variantValue: String?,
    @Json(name = "selected")
    var isSelected: Boolean? = false,
    @Json(name = "isStock")
    var isStock: Boolean? = null
) : Parcelable

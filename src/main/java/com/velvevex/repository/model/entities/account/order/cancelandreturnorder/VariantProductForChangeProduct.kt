/*
 * Holds one product variant as a parcelable object mapped from JSON, with its own nested list of
 * size variants. selected and sizeVariants are var, so they can be replaced after parsing, and
 * only sizeVariants has a default, null.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VariantProductForChangeProduct(
    @Json(name = "code")
    val code: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "selected")
    var selected: Boolean,
    @Json(name = "sizeVariants")
    var sizeVariants: List<SizeVariantForChangeProduct>?=null,
    @Json(name = "variantValue")
    val variantValue: String,
    @Json(name = "isStock")
    val isStock:Boolean,
    @Json(name = "stock")
    val stock:String?
) : Parcelable

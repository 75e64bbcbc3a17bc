/*
 * Holds an item's color, color image, variants and size, read from the JSON keys "clr", "img",
 * "variantList" and "size", and parcelable.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DefiningAttributes(
    @Json(name = "clr")
    val color: String?,
    @Json(name = "img")
    val colorImg: String?,
    @Json(name = "variantList")
    val variantList: List<Variant>?,
    val size: String?
) : Parcelable

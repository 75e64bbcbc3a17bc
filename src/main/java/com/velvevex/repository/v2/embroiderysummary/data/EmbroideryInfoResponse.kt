/*
 * Holds embroidery details as read from JSON. Every field is nullable and defaults to null, so any
 * key may be missing. The JSON key "embroideryString" fills embroideryText, and the whole object
 * can be written to a Parcel.
 */
package com.velvevex.repository.v2.embroiderysummary.data

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmbroideryInfoResponse(
    @get:JvmName("getEmbroideryColor")
    val embroideryColor: String? = null,
    @get:JvmName("getEmbroideryFont")
    val embroideryFont: String? = null,
    @get:JvmName("getEmbroideryPosition")
    val embroideryPosition: String? = null,
    @get:JvmName("getEmbroideryPrice")
    val embroideryPrice: PriceEntity? = null,
    @Json(name = "embroideryString")
    val embroideryText: String? = null
) : Parcelable

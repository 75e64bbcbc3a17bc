/*
 * Holds embroidery details with every field non-null, with the price held as a String rather than
 * a PriceEntity; it can be written to a Parcel.
 */
package com.velvevex.repository.v2.embroiderysummary.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryInfo(
    @get:JvmName("getEmbroideryColor")
    val embroideryColor: String,
    @get:JvmName("getEmbroideryFont")
    val embroideryFont: String,
    @get:JvmName("getEmbroideryPosition")
    val embroideryPosition: String,
    @get:JvmName("getEmbroideryPrice")
    val embroideryPrice: String,
    @get:JvmName("getEmbroideryText")
    val embroideryText: String
) : Parcelable

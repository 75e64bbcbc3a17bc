package com.telvonia.v2.embroidery.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Hesaplanan nakış fiyatı + meta veriler.
 */
@Parcelize
data class EmbroideryPrice(
    val basePrice: Double,
    val extraCharPrice: Double,
    val totalPrice: Double,
    val charCount: Int,
    val baseCharCount: Int,
    val currency: String
) : Parcelable {

}

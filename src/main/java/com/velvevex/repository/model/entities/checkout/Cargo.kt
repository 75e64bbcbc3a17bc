/*
 * Holds one Cargo record: nullable text fields, a PriceEntity price and a list of PreviewProduct
 * items, all defaulting to null, plus a mutable isSelected flag defaulting to false. It can be
 * parcelled and serialized with Moshi.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Cargo(
    val code: String? = null,
    val name: String? = null,
    val prc: String? = null,
    val price: PriceEntity? = null,
    val img: String? = null,
    val status: String? = null,
    val infoMessage: String? = null,
    val listOfProducts: List<PreviewProduct>? = null,
    var isSelected: Boolean = false,
) : Parcelable

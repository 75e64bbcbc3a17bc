/*
 * Parcelable, mutable colour option for a product, holding a colour, an image, a selection flag
 * and a product id, all nullable.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Color(
    var color: String?,
    var colorImg: String?,
    var isSelect: Boolean?,
    var productId: String?
): Parcelable

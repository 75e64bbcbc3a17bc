/*
 * Parcelable header data for a product page, with every field optional and defaults of false and
 * an empty variant name.
 */
package com.telvonia.v2.pdp.domain.model

import android.os.Parcelable
import com.velvevex.repository.domain.product.model.ProductRating
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductHeaderInfo(
    val productName: String? = null,
    val imageUrl: String? = null,
    val brandName: String? = null,
    val rating: ProductRating? = null,
    val shouldSizeVariantSelect: Boolean = false,
    val selectedSizeVariantName: String = "",
) : Parcelable

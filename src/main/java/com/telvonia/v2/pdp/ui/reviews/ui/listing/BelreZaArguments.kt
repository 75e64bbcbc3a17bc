/*
 * Parcelable arguments carrying a product's id, header info and a mutable, nullable selected
 * review id.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import android.os.Parcelable
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class BelreZaArguments(
    val productId: String,
    val productHeaderInfo: ProductHeaderInfo,
    var selectedReviewId: String?
) : Parcelable

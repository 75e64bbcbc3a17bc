/*
 * Parcelable argument carrying the id of the product under review.
 */
package com.telvonia.v2.productreview.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductReviewArguments(
    val productId: String
) : Parcelable

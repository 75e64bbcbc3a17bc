/*
 * Carries the product code and add-to-cart payload that the size dialog opens with, as one
 * Parcelable value.
 */
package com.telvonia.v2.sizevariantselectiondialog

import android.os.Parcelable
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeVariantSelectionDialogArguments(
    val productCode: String,
    val addToCartPayload: AddToCartPayload
) : Parcelable

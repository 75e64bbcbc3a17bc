/*
 * Bundles a chosen size variant item with its position into one Parcelable argument, so both
 * travel together through a Bundle or Intent.
 */
package com.telvonia.v2.sizevariantselectiondialog

import android.os.Parcelable
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedSizeVariantArgument(
    val positionOfSelectedSizeVariant: Int,
    val selectedVariantItem: VariantItem
) : Parcelable

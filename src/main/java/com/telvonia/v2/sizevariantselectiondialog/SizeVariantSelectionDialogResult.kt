/*
 * Defines the two outcomes the size dialog can report: a chosen variant together with its list
 * position, or a finished add-to-cart that carries no data.
 */
package com.telvonia.v2.sizevariantselectiondialog

import android.os.Parcelable
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import kotlinx.parcelize.Parcelize

sealed class SizeVariantSelectionDialogResult : Parcelable {

    @Parcelize
    data class VariantSelected(
        val positionOfSelectedSizeVariant: Int,
        val selectedVariantItem: VariantItem
    ) : SizeVariantSelectionDialogResult()

    @Parcelize
    object ProductAddedToCart: SizeVariantSelectionDialogResult()
}

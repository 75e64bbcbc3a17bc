/*
 * Parcelable wrapper around the nullable price entity that ProductCardVerticalPriceView reads in
 * setViewState.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCardVerticalPriceViewState(
    val item: PriceEntity?
) : Parcelable

/*
 * Parcelable holder for the nullable price entity and nullable label text that
 * ProductCardPromotionPriceView reads.
 */
package com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCardPromotionPriceViewState(
    val item: PriceEntity?,
    val promotionPriceText: String?,
) : Parcelable

/*
 * Immutable, parcelable description of one selectable product variant; the adapter draws its
 * stroke from isSelected and its view type from variantType's ordinal.
 */
package com.telvonia.v2.pdp.ui.variants.domain.model

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantItem(
    val code: String,
    val value: String,
    val thumbnail: String?,
    val state: VariantItemState,
    val stock: Int,
    val isSelected: Boolean,
    val isInStock: Boolean,
    val warning: String?,
    val priceEntity: PriceEntity?,
    val pricePromotionText: String?,
    val availablePickup: Boolean?,
    val variantType: VariantType,
    val unitPrice: Double?,
    val unitBasePrice: Double?,
    // The page reads it; the server's variants give none.
    val showsSimpleVariantTab: Boolean? = null
): Parcelable

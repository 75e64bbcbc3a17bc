/*
 * Describes one product variant as read from JSON, adding a nested list of size variants to the
 * twelve fields it passes up to the VariantItemResponse constructor; every parameter defaults to
 * null, so any key may be absent.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass

/**
 * Its adapter in this package reads and writes all thirteen properties by name.
 */
@JsonClass(generateAdapter = true)
data class ProductVariantItemResponse(
    val sizeVariants: List<VariantItemResponse>? = null,
    override val code: String? = null,
    override val thumbnail: String? = null,
    override val isInStock: Boolean? = null,
    override val isSelected: Boolean? = null,
    override val price: PriceEntity? = null,
    override val pricePromotionText: String? = null,
    override val stock: Int? = null,
    override val value: String? = null,
    override val warning: String? = null,
    override val availablePickup: Boolean? = null,
    override val unitPrice: Double? = null,
    override val unitBasePrice: Double? = null,
) : VariantItemResponse(code, thumbnail, isInStock, isSelected, price, pricePromotionText, stock, value, warning,
    availablePickup, unitPrice, unitBasePrice)

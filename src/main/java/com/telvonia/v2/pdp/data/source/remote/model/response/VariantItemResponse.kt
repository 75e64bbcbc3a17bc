/*
 * Holds one product variant as read from JSON, with every property nullable and defaulting to
 * null, so any subset of keys may be absent.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass

/**
 * The adapter class in the same package reads and writes these twelve properties by name.
 */
@JsonClass(generateAdapter = true)
open class VariantItemResponse(
    open val code: String? = null,
    open val thumbnail: String? = null,
    open val isInStock: Boolean? = null,
    open val isSelected: Boolean? = null,
    open val price: PriceEntity? = null,
    open val pricePromotionText: String? = null,
    open val stock: Int? = null,
    open val value: String? = null,
    open val warning: String? = null,
    open val availablePickup: Boolean? = null,
    open val unitPrice: Double? = null,
    open val unitBasePrice: Double? = null,
)

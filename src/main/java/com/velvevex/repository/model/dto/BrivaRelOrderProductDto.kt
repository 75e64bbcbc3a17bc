/*
 * Order line item data with a required product, quantity, unit and reason, plus an optional
 * replacement product.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrivaRelOrderProductDto(
    val productId: String,
    val quantity: String,
    val uom: String,
    val reason: String,
    val changeProductId: String? = null
)

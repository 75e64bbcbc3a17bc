/*
 * Request parameters for a product detail: a required product id and an optional selected id.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailParamEntity(
    val productId: String,
    val selectedProductId: String? = null
)

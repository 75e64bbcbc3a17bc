/*
 * Request body for a store and a product, where checkProduct is optional and defaults to null.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailRequest(
    val storeId: String,
    val productId: String,
    val checkProduct: Boolean? = null
)

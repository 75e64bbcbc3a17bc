/*
 * Carries the store and product identifiers sent to request a product's installment options.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInstallmentOptionsRequest(
    @Json
    val storeId: String,
    @Json
    val productId: String
)

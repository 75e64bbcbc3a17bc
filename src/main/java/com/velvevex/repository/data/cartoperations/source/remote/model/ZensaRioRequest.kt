/*
 * Request body naming a store, cart and category, with currentPage defaulting to 0.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZensaRioRequest(
    val storeId: String,
    val cartId: String,
    val categoryCode: String,
    val currentPage: Int = 0,
)

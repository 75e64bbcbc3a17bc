/*
 * Request body with a required storeId and a pickUpStore that defaults to an empty string.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartPreviewRequest(
    val storeId: String,
    val pickUpStore: String? = ""
)

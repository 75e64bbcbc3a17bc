/*
 * Request body for removing a cart entry: storeId and cartId are required, while entryNumber and
 * entryId may be left out and default to null.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteItemFromCartRequest(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "cartId") val cartId: String,
    /**
     * entryNumber : İsteğe bağlı
     */
    @Json(name = "entryNumber") val entryNumber: Int? = null,
    /**
     * entryId : İsteğe bağlı
     */
    @Json(name = "entryId") val entryId: String? = null,
)

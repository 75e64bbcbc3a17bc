/*
 * Request body identifying one cart entry by entry number, store and cart.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteItemFromCartDto(
    val entryNumber: String,
    val storeId: String,
    var cartId: String
)

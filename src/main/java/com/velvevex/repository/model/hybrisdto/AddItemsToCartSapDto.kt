/*
 * Five required strings for an add-to-cart request, with a Moshi-generated adapter.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddItemsToCartSapDto (
    val code: String,
    val qty: String,
    val storeId: String,
    val cartId: String,
    val uom:String
)

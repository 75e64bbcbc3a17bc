/*
 * Holds an order id and a store id for a merge, with an optional cart and pick-up store.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeOrderDto(
    val orderId: String,
    val storeId: String,
    val cartId: String? = null,
    val pickUpStore: String? = ""
)

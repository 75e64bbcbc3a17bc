/*
 * Moshi-serializable carrier of a required store id plus optional cart, pickup, user and total
 * fields.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCartIdDto(

    val storeId: String,
    val cartId: String? = null,
    val pickUpStore: String? = null,
    val forPickup: Boolean? = null,
    val userId: String? = null,
    val cartTotal: Double? = null,
)

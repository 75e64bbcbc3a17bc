/*
 * Wraps the list of available orders, and Moshi generates its JSON adapter.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableOrderEntity(
    val availableOrders: List<AvailableOrderItemEntity>
)
